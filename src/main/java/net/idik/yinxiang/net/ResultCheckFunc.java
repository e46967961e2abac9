package net.idik.yinxiang.net;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.netentity.NetEntity;

import rx.functions.Func1;

class ResultCheckFunc implements Func1<NetEntity, Boolean> {
    final ResultCheckTransformer transformer;

    ResultCheckFunc(ResultCheckTransformer transformer) {
        this.transformer = transformer;
    }

    /**
     * Never returns false. A positive code passes, and every other code throws, so the stream ends
     * in an error.
     */
    @Override
    public Boolean call(NetEntity entity) {
        int code = entity.result.code;
        // Code -1 logs a logged-in user out via Core and uses a local message instead of the
        // server detail. A guest's late -1 (a call of an ended session) must not clear the cookie
        // of a login in flight.
        if (code == -1) {
            // 登出
            if (Core.getInstance().isLoggedIn()) {
                Core.getInstance().onUserLoggedOut();
            }
            throw new NetMessageThrowable(Core.getInstance().getString(R.string
                    .account_session_exception));
        } else if (code > 0) {
            return true;
        } else if (code == 0) {
            throw new NetMessageThrowable(entity.result.detail);
        } else if (code == -3) {
            throw new NetMessageWithConsultThrowable(entity.result.detail);
        } else {
            throw new NetMessageThrowable(entity.result.detail);
        }
    }
}
