/*
 * Gives an object a presenter obtained from TUtil.getT(this, 0) and, when the object is itself an
 * IBaseView, registers it as that presenter's view.
 */
package com.zalvenex.rebuild.remvp.base;

import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.rebuild.remvp.util.TUtil;

public class BasePresenterProxy<P extends BasePresenter> {
    private BasePresenter presenter;

    public BasePresenterProxy(Object o) {
        try {
            if (TUtil.getSuperTypes(this).length > 0) {
                presenter = TUtil.getT(this, 0);
            }
            if (this instanceof IBaseView) {
                if (presenter != null) {
                    presenter.setView((IBaseView) this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BasePresenter getPresenter() {
        return presenter;
    }
}
