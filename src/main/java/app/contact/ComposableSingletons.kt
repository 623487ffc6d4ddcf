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

val emptyComposable: @Composable () -> Unit = {
}

val footerComposable: @Composable () -> Unit = {
    Column {
        // Each flag is true only when the production brand is in that array, so the visible cards
        // depend on the brand.
        ContactCardsSection(
            Modifier.padding(AppTheme.dimens.contentPadding),
            arrayOf(Brand.ACE, Brand.COMED, Brand.DPL, Brand.PEPCO).contains(Environments.PROD_ENVIRONMENT),
            arrayOf(Brand.BGE, Brand.DPL, Brand.PECO).contains(Environments.PROD_ENVIRONMENT),
            arrayOf(Brand.BGE, Brand.PECO).contains(Environments.PROD_ENVIRONMENT),
            arrayOf(Brand.BGE, Brand.PECO).contains(Environments.PROD_ENVIRONMENT),
            arrayOf(Brand.BGE).contains(Environments.PROD_ENVIRONMENT)
        )
        // The header is shown for every brand; only the cards around it vary.
        ContactHeader(Modifier.padding(AppTheme.dimens.contentPadding))
        // Both flags use the same brand list, so they are always true or false together.
        ContactCardBody(
            Modifier.padding(AppTheme.dimens.contentPadding),
            arrayOf(Brand.BGE, Brand.COMED).contains(Environments.PROD_ENVIRONMENT),
            arrayOf(Brand.BGE, Brand.COMED).contains(Environments.PROD_ENVIRONMENT)
        )
    }
}

/**
 * FlowRowScope weights need the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
val socialIconsComposable: @Composable FlowRowScope.() -> Unit = {
    ContactLink(stringResource(2132018012), painterResource(2131231592), stringResource(2132017987), SocialNetwork.facebook)
    ContactLink(stringResource(2132018018), painterResource(2131231601), stringResource(2132017992), SocialNetwork.twitter)
    ContactLink(stringResource(2132018019), painterResource(2131231605), stringResource(2132017993), SocialNetwork.youtube)
    ContactLink(stringResource(2132018016), painterResource(2131231595), stringResource(2132017990), SocialNetwork.linkedin)
    ContactLink(stringResource(2132018014), painterResource(2131231593), stringResource(2132017988), SocialNetwork.flickr)
    ContactLink(stringResource(2132018017), painterResource(2131231598), stringResource(2132017991), SocialNetwork.pinterest)
    ContactLink(stringResource(2132018015), painterResource(2131231594), stringResource(2132017989), SocialNetwork.instagram)

    // Fills the remaining space of the last row
    Spacer(Modifier.weight(1.0f, true))
}
