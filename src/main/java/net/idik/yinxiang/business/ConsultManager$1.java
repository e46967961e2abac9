package net.idik.yinxiang.business;

import com.qiyukf.unicorn.api.UnreadCountChangeListener;

import java.lang.ref.WeakReference;

/**
 * Forwards each unread-count change to every listener still reachable; owner must be set before
 * the first callback.
 */
class ConsultManager$1 implements UnreadCountChangeListener {
    ConsultManager owner;

    @Override
    public void onUnreadCountChange(int i) {
        for (WeakReference<UnreadCountChangeListener> reference : owner.listeners) {
            UnreadCountChangeListener sub = reference.get();
            if (sub != null) {
                sub.onUnreadCountChange(i);
            }
        }

    }
}
