package br.com.cynorel.splashscreen.data.source;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The single instance holds only within one component. DaggerSplashRepositoryComponent caches it
 * per built component.
 */
@Singleton
public class SplashRepository implements SplashDataSource {

    private final SplashDataSource mDataSource;

    /**
     * By marking the constructor with {@code @Inject}, Dagger injects the dependencies required to
     * create an instance of the SplashRepository (if it fails, it emits a compiler error). It uses
     * {@link br.com.cynorel.splashscreen.data.source.remote.SplashRemoteDataSource}.
     * <p>
     * Dagger generated code doesn't require public access to the constructor or class, and
     * therefore, to ensure the developer doesn't instantiate the class manually and bypasses Dagger,
     * it's good practice minimise the visibility of the class/constructor as much as possible.
     * </p>
     */
    @Inject
    SplashRepository(SplashDataSource dataSource) {
        mDataSource = dataSource;
    }

    @Override
    public void loadCompany(SplashCallback splashCallback) {
        // Pure delegation. The data source behind it is the remote one, chosen by the @Binds in
        // SplashRepositoryModule.
        mDataSource.loadCompany(splashCallback);
    }

    @Override
    public void loadCompany(final int company, SplashCallback splashCallback) {
        mDataSource.loadCompany(company, splashCallback);
    }

}
