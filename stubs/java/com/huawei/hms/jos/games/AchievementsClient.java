// Stand-in for the HMS game service: only a field type here.
package com.huawei.hms.jos.games;

public interface AchievementsClient {
}
