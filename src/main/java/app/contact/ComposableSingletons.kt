/*
 * Defines top-level composable lambdas for the contact screen: one that draws nothing, a footer,
 * and a set of social links. The footer stacks a cards section, a header and a card body in a
 * Column, and pads each by the theme's content padding. Its on/off flags come from testing the
 * configured Environments.PROD_ENVIRONMENT against fixed lists of Brand values. The social lambda
 * has a FlowRowScope receiver, so it must be invoked from inside a flow row.
 */
package app.contact

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.binding.SocialNetwork
import app.config.service.Brand
import app.base.Environments
import app.theme.AppTheme
import com.draratix.mobile.R

/**
 * Draws nothing, so it can fill a composable slot that needs a non-null value but should show no
 * content.
 */
val emptyComposable: @Composable () -> Unit = {
}

val footerComposable: @Composable () -> Unit = {
    Column {
        // The flags are positional and are re-evaluated on each composition. The fourth and fifth
        // test the same brand list, so they are always equal.
        ContactCardsSection(
            Modifier.padding(AppTheme.dimens.contentPadding),
            arrayOf(Brand.ACE, Brand.COMED, Brand.DPL, Brand.PEPCO).contains(Environments.PROD_ENVIRONMENT),
            arrayOf(Brand.BGE, Brand.DPL, Brand.PECO).contains(Environments.PROD_ENVIRONMENT),
            arrayOf(Brand.BGE, Brand.PECO).contains(Environments.PROD_ENVIRONMENT),
            arrayOf(Brand.BGE, Brand.PECO).contains(Environments.PROD_ENVIRONMENT),
            arrayOf(Brand.BGE).contains(Environments.PROD_ENVIRONMENT)
        )
        ContactHeader(Modifier.padding(AppTheme.dimens.contentPadding))
        // Both flags test the same two brands, so they are always both true or both false.
        ContactCardBody(
            Modifier.padding(AppTheme.dimens.contentPadding),
            arrayOf(Brand.BGE, Brand.COMED).contains(Environments.PROD_ENVIRONMENT),
            arrayOf(Brand.BGE, Brand.COMED).contains(Environments.PROD_ENVIRONMENT)
        )
    }
}

/**
 * Each link gets its URL, icon, label and SocialNetwork value. The row-scope receiver is what
 * makes weight available on the trailing Spacer.
 */
@OptIn(ExperimentalLayoutApi::class)
val socialIconsComposable: @Composable FlowRowScope.() -> Unit = {
    ContactLink(stringResource(R.string.contact_facebook_url), painterResource(R.drawable.ic_social_facebook), stringResource(R.string.contact_facebook), SocialNetwork.facebook)
    ContactLink(stringResource(R.string.contact_twitter_url), painterResource(R.drawable.ic_social_twitter), stringResource(R.string.contact_twitter), SocialNetwork.twitter)
    ContactLink(stringResource(R.string.contact_youtube_url), painterResource(R.drawable.ic_social_youtube), stringResource(R.string.contact_youtube), SocialNetwork.youtube)
    ContactLink(stringResource(R.string.contact_linkedin_url), painterResource(R.drawable.ic_social_linkedin), stringResource(R.string.contact_linkedin), SocialNetwork.linkedin)
    ContactLink(stringResource(R.string.contact_flickr_url), painterResource(R.drawable.ic_social_flickr), stringResource(R.string.contact_flickr), SocialNetwork.flickr)
    ContactLink(stringResource(R.string.contact_pinterest_url), painterResource(R.drawable.ic_social_pinterest), stringResource(R.string.contact_pinterest), SocialNetwork.pinterest)
    ContactLink(stringResource(R.string.contact_instagram_url), painterResource(R.drawable.ic_social_instagram), stringResource(R.string.contact_instagram), SocialNetwork.instagram)

    // Fills the remaining space of the last row
    Spacer(Modifier.weight(1.0f, true))
}
