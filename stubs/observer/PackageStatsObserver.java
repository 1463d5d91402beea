package observer;

import android.content.pm.PackageStats;

/**
 * Stand-in for the platform's hidden package-stats observer, told a package's sizes.
 */
public interface PackageStatsObserver {
    void onStatsCompleted(PackageStats stats, boolean succeeded);

    abstract class Stub implements PackageStatsObserver {
    }
}
