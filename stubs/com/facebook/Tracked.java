/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook;

import java.util.ArrayList;
import java.util.List;

/**
 * A current value (the token, the profile) and the trackers that hear of each change of it.
 */
final class Tracked<T> {
    interface Tracker<T> {
        void changed(T oldValue, T currentValue);
    }

    private final List<Tracker<T>> mTrackers = new ArrayList<Tracker<T>>();
    private T mCurrent;

    T get() {
        return mCurrent;
    }

    void set(T current) {
        T old = mCurrent;
        mCurrent = current;
        if (old != current) {
            for (Tracker<T> tracker : new ArrayList<Tracker<T>>(mTrackers)) {
                tracker.changed(old, current);
            }
        }
    }

    void track(Tracker<T> tracker) {
        mTrackers.add(tracker);
    }

    void untrack(Tracker<T> tracker) {
        mTrackers.remove(tracker);
    }
}
