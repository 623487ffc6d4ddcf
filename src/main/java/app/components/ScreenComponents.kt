package app.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import app.modalsheet.ComposeHost
import app.modalsheet.PrimaryStickyFooter
import app.modalsheet.titledSheet
import app.ui.NavigationIcon

/** The navigation icon of a screen's top bar. */
enum class TopBarIcon { BACK, CLOSE }

/** What the marked parts of a LinkText open. */
enum class LinkType { PHONE, WEB }

/** A screen: top bar (given the scroll behaviour), bottom bar and a scrolling content column. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenScaffold(
    topBar: @Composable (TopAppBarScrollBehavior) -> Unit,
    bottomBar: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) = ComposeHost(bottomBar = bottomBar, contentSheet = topBar, content = content)

/** A top bar with an optional title, its navigation icon calling navigateUp, and optional actions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    title: String?,
    navigateUp: () -> Unit,
    icon: TopBarIcon,
    actions: (@Composable RowScope.() -> Unit)?,
    scrollBehavior: TopAppBarScrollBehavior?,
) = titledSheet(
    title ?: "", onClick = navigateUp,
    state = if (icon == TopBarIcon.CLOSE) NavigationIcon.FULL_SCREEN else NavigationIcon.BACK,
    content = actions ?: {}, scrollBehavior = scrollBehavior,
)

/** The screen's main action, pinned at the bottom. */
@Composable
fun BottomActionBar(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) =
    PrimaryStickyFooter(onClick = onClick, content = content)

private val phoneNumber = Regex("""1?[-. ]?\(?\d{3}\)?[-. ]?\d{3}[-. ]\d{4}""")
private val webAddress = Regex("""https?://\S+""")

/** Text whose phone numbers (or web addresses) open the dialer (or the browser) when tapped. */
@Composable
fun LinkText(text: String, linkType: LinkType, style: TextStyle, color: Color) {
    val pattern = if (linkType == LinkType.PHONE) phoneNumber else webAddress
    val annotated = buildAnnotatedString {
        var last = 0
        for (match in pattern.findAll(text)) {
            append(text.substring(last, match.range.first))
            val target = if (linkType == LinkType.PHONE) "tel:" + match.value.filter { it.isDigit() } else match.value
            withLink(LinkAnnotation.Url(target)) { append(match.value) }
            last = match.range.last + 1
        }
        append(text.substring(last))
    }
    Text(text = annotated, style = style, color = color)
}
