package app.base;

import android.app.Activity;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * The builders Hilt's component managers call to create the retained, activity and view-model
 * components from the singleton component.
 */
public final class ComponentBuilders {
    private ComponentBuilders() {
    }

    public static final class RetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final SingletonComponent singletonComponent;

        public RetainedCBuilder(SingletonComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new AppComponent(singletonComponent);
        }
    }

    public static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final SingletonComponent singletonComponent;
        private final AppComponent appComponent;

        public ActivityCBuilder(SingletonComponent singletonComponent, AppComponent appComponent) {
            this.singletonComponent = singletonComponent;
            this.appComponent = appComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            return this;
        }

        @Override
        public ActivityComponent build() {
            return new UnauthenticatedComponent(singletonComponent, appComponent);
        }
    }

    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final SingletonComponent singletonComponent;
        private final AppComponent appComponent;

        public ViewModelCBuilder(SingletonComponent singletonComponent, AppComponent appComponent) {
            this.singletonComponent = singletonComponent;
            this.appComponent = appComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            return this;
        }

        @Override
        public dagger.hilt.android.components.ViewModelComponent build() {
            return new ViewModelComponent(singletonComponent, appComponent);
        }
    }
}
