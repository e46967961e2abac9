/*
 * Next-item callback for LoadingTransformer: each arriving item switches the LoadingLayout to
 * State.CONTENT, so a stream with several items sets it repeatedly.
 */
package net.idik.yinxiang.net;

import net.idik.yinxiang.data.netentity.NetEntity;
import net.idik.yinxiang.widget.view.LoadingLayout;

import rx.functions.Action1;

class LoadingContentAction implements Action1<NetEntity> {
    final LoadingTransformer transformer;

    LoadingContentAction(LoadingTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void call(NetEntity netEntity) {
        transformer.loadingLayout.setState(LoadingLayout.State.CONTENT);
    }
}
