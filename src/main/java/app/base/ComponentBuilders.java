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

    /** Builds a component by name, so the singleton component builds while the components naming other areas' classes are not in the build yet. */
    static <T> T create(String name, Object... args) {
        try {
            for (java.lang.reflect.Constructor<?> c : Class.forName("app.base." + name).getConstructors()) {
                if (c.getParameterCount() == args.length) return (T) c.newInstance(args);
            }
            throw new IllegalStateException(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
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
            return create("AppComponent", singletonComponent);
        }
    }

    public static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final SingletonComponent singletonComponent;
        private final Object appComponent;

        public ActivityCBuilder(SingletonComponent singletonComponent, Object appComponent) {
            this.singletonComponent = singletonComponent;
            this.appComponent = appComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            return this;
        }

        @Override
        public ActivityComponent build() {
            return create("UnauthenticatedComponent", singletonComponent, appComponent);
        }
    }

    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final SingletonComponent singletonComponent;
        private final Object appComponent;

        public ViewModelCBuilder(SingletonComponent singletonComponent, Object appComponent) {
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
            try {
                return create("ViewModelComponent", singletonComponent, appComponent);
            } catch (IllegalStateException e) {
                // ViewModelComponent not in the build yet: the start's view models only.
                if (!(e.getCause() instanceof ClassNotFoundException)) throw e;
                return create("StartViewModelComponent", singletonComponent, appComponent);
            }
        }
    }
}
