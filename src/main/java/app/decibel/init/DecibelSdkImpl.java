/*
 * Builds the SDK entry object from its injected collaborators and keeps ten of them in public
 * fields, which the coroutine lambdas in this package read. The constructor stores every field
 * first and only then launches DecibelSdkInitLambda on the given scope. That order matters because
 * the lambda reads appComponent when it runs.
 */
package app.decibel.init;

import api.DecibelSdk;

import async.CoroutineHelper;

import kotlinx.coroutines.internal.ContextScope;

import customer.CustomerStore;

import app.di.AppComponent.AppComponentImpl;

import errors.ErrorReporter;

import features.BackHandlerCompose;

import features.FeatureScreen;

import features.FeatureTouch;

import features.FormAnalytics;

import features.ProviderSupplier;

import features.SessionReplayFeature;

import features.SettingsHolder;

import java.util.ArrayList;

import masking.MaskingStore;

import observers.GlobalListenersInitializer;

import observers.SessionIdProvider;

import app.performance.MonitorAppPerformance;

import registry.GlobalRegistry;

import sampling.SamplingController;

import screen.ScreenHolder;

import session.EventSink;

import settings.LogSettings;

import settings.SessionSettings;

import setup.AppConfig;

import setup.ScreenRegistry;

public final class DecibelSdkImpl implements DecibelSdk {
    /**
     * Source of the logger() that both DecibelSdkInitLambda and SetAutoMaskingLambda write their
     * call messages to.
     */
    public final AppComponentImpl appComponent;
    public final ContextScope applicationScope;
    public final SettingsHolder configSettings;
    /**
     * Session replay feature whose config.featureLog receives the setAutoMasking trace line with
     * the requested view types.
     */
    public final SessionReplayFeature featureLogger;
    public final SessionSettings featureSessionSettings;
    public final GlobalListenersInitializer featureSessionSettingsIsh;
    public final MaskingStore maskingStore;
    public final SessionIdProvider security;
    public final CustomerStore serverSettings;
    public final EventSink settings;

    /**
     * All assignments come before the launch. The coroutine may start before the constructor
     * returns or on another thread, so launching earlier could let it read a null appComponent.
     */
    public DecibelSdkImpl(ContextScope coroutineScope, AppComponentImpl appComponentImpl, ProviderSupplier providerSupplier, SettingsHolder settingsHolder, BackHandlerCompose backHandlerCompose, ScreenHolder screenHolder, FeatureScreen featureScreen, SessionReplayFeature sessionReplayFeature, FeatureTouch featureTouch, MaskingStore maskingStore, GlobalListenersInitializer globalListenersInitializer, SessionSettings sessionSettings, LogSettings logSettings, SamplingController samplingController, MonitorAppPerformance monitorAppPerformance, ErrorReporter errorReporter, SessionIdProvider sessionIdProvider, CustomerStore customerStore, EventSink eventSink, FormAnalytics formAnalytics) {
        AppConfig appConfig = AppConfig.INSTANCE;
        ScreenRegistry screenRegistry = ScreenRegistry.INSTANCE;
        ArrayList registryItems = GlobalRegistry.items;
        // The same scope is kept here and passed to the init launch below.
        this.applicationScope = coroutineScope;
        this.appComponent = appComponentImpl;
        this.serverSettings = customerStore;
        this.settings = eventSink;
        this.configSettings = settingsHolder;
        this.featureLogger = sessionReplayFeature;
        this.maskingStore = maskingStore;
        this.featureSessionSettingsIsh = globalListenersInitializer;
        this.featureSessionSettings = sessionSettings;
        this.security = sessionIdProvider;
        // Logs the init call on the application scope.
        CoroutineHelper.launch$default(coroutineScope, null, null, new DecibelSdkInitLambda(this, null), 3);
    }
}
