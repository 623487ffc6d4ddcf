/*
 * Reports taps on phone links to analytics. Every tap sends one custom dimension. The link is then
 * reduced to its digits, and when it equals one of five known numbers, a tracked event records
 * which line was dialed; three of the five count as the main line. The static helper builds an
 * error message and hands it to the compose runtime's error reporter.
 */
package app.listeners;

import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.AnalyticsTracker;

import analytics.Analytics;

import app.binding.OutageAnalyticsScreen;

import app.links.LinkHandler;

import java.util.regex.Pattern;

public final class EmergencyPhoneDialer implements LinkHandler.UrlListener {
    /**
     * Appends the number and then the three strings, in that order. The final throw null raises a
     * NullPointerException, so the method never returns normally.
     */
    public static void logAndThrow(StringBuilder sb, int i, String str, String str2, String str3) {
        sb.append(i);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        String sb2 = sb.toString();
        ComposerKt.composeRuntimeError(sb2);
        throw null;
    }

    @Override
    public void onUrlClicked(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        Analytics.sendCustomDimension("OutageAuthEmergencyCall");
        // Stripping every non-digit makes a tel: prefix, plus sign, spaces, dashes and parentheses
        // irrelevant, so only the bare run of digits has to match a case.
        Pattern compile = Pattern.compile("[^\\d]");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        String replaceAll = compile.matcher(str).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        OutageAnalyticsScreen outageAnalyticsScreen = OutageAnalyticsScreen.instance;
        switch (replaceAll) {
            case "18005550100":
                AnalyticsTracker.trackEvent(outageAnalyticsScreen, OutageAnalyticsScreen.PhoneNumber.phone_number_main);
                return;
            case "18005550101":
                AnalyticsTracker.trackEvent(outageAnalyticsScreen, OutageAnalyticsScreen.PhoneNumber.phone_number_emergency_electric);
                return;
            case "18005550102":
                AnalyticsTracker.trackEvent(outageAnalyticsScreen, OutageAnalyticsScreen.PhoneNumber.phone_number_emergency_gas);
                return;
            case "18005550103":
                AnalyticsTracker.trackEvent(outageAnalyticsScreen, OutageAnalyticsScreen.PhoneNumber.phone_number_main);
                return;
            case "18005550104":
                AnalyticsTracker.trackEvent(outageAnalyticsScreen, OutageAnalyticsScreen.PhoneNumber.phone_number_main);
                return;
            // Any other number gets only the custom dimension sent above.
            default:
                return;
        }
    }
}
