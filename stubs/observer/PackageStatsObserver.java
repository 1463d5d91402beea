package observer;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

/**
 * Stand-in for the platform's hidden package-stats observer, told a package's sizes. Its Stub is the
 * platform's IPackageStatsObserver, so the hidden getPackageSizeInfo accepts it.
 */
public interface PackageStatsObserver {
    void onStatsCompleted(PackageStats stats, boolean succeeded);

    abstract class Stub extends IPackageStatsObserver.Stub implements PackageStatsObserver {
        @Override
        public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
            onStatsCompleted(stats, succeeded);
        }
    }
}
