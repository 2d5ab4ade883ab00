package app.di2;

import app.instance.PerfComponent;
import app.instance.PerfComponentFactory;

import app.repository.AuthFactory;
import app.repository.ConfigFactory;
import app.repository.EntryFactory;
import app.repository.NetworkFactory;
import app.repository.PageCacheFactory;
import com.dorritor.circle.architecture.di.RepositoryModule;
import app.repository.SessionFactory;
import app.repository.StorageFactory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Entry point for building a RepositoryComponent; instances come only from builder().
 */
public abstract class DaggerRepositoryComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds one provider per dependency, all wired once at construction from the single module
     * passed in.
     */
    private static final class RepositoryComponentImpl implements RepositoryComponent {
        private final RepositoryComponentImpl repositoryComponentImpl;
        Provider pageCacheProvider;
        Provider entryProvider;
        Provider networkProvider;
        Provider storageProvider;
        Provider sessionProvider;
        Provider authProvider;
        Provider configProvider;
        Provider repositoryProvider;

        RepositoryComponentImpl(RepositoryModule repositoryModule) {
            // Self reference kept in the shape Dagger generates for components; nothing in this
            // class reads it.
            this.repositoryComponentImpl = this;
            initialize(repositoryModule);
        }

        /**
         * The seven module providers must be assigned before line 48, which passes them by value
         * into the PerfComponent factory; reordering would hand it nulls.
         */
        private void initialize(RepositoryModule repositoryModule) {
            this.pageCacheProvider = PageCacheFactory.create(repositoryModule);
            this.entryProvider = EntryFactory.create(repositoryModule);
            this.networkProvider = NetworkFactory.create(repositoryModule);
            this.storageProvider = StorageFactory.create(repositoryModule);
            this.sessionProvider = SessionFactory.create(repositoryModule);
            this.authProvider = AuthFactory.create(repositoryModule);
            this.configProvider = ConfigFactory.create(repositoryModule);
            // The combined factory is wrapped by DoubleCheck.provider before being stored, and getRepository
            // reads only this wrapped provider.
            this.repositoryProvider = dagger.internal.DoubleCheck.provider(PerfComponentFactory.create(this.pageCacheProvider, this.entryProvider, this.networkProvider, this.storageProvider, this.sessionProvider, this.authProvider, this.configProvider));
        }

        @Override
        public PerfComponent getRepository() {
            // The cast is needed because Provider is used raw here, so get() returns Object.
            return (PerfComponent) this.repositoryProvider.get();
        }
    }

    public static final class Builder {
        private RepositoryModule module;

        private Builder() {
        }

        public Builder setModule(RepositoryModule repositoryModule) {
            // The module is passed through Preconditions.checkNotNull before it is stored; a later call replaces the
            // earlier module.
            this.module = (RepositoryModule) Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        public RepositoryComponent build() {
            // build() checks the module with Preconditions.checkBuilderRequirement before the component is created, so a module
            // must be set first.
            Preconditions.checkBuilderRequirement(this.module, RepositoryModule.class);
            return new RepositoryComponentImpl(this.module);
        }
    }
}
