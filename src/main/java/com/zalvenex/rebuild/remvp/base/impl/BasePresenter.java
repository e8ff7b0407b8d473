/*
 * Base presenter that pairs a view with a model it builds itself. The constructor creates the
 * model by reflection from the subclass's first type argument, then calls init, so init can
 * already use getModel. The view comes either from the constructor or later from setView. The
 * beforeStart and afterDispose hooks do nothing here.
 */
package com.zalvenex.rebuild.remvp.base.impl;

import com.zalvenex.rebuild.remvp.base.IBaseModel;
import com.zalvenex.rebuild.remvp.base.IBasePresenter;
import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.util.TUtil;

/**
 * Base of the presenters: M is the model, made from the first type argument; V is the view.
 * onDestory cancels the model's calls; the presenter and its view stay usable afterwards.
 */
public abstract class BasePresenter<M, V> implements IBasePresenter {
    private M mModel;
    private V mView;

    public BasePresenter() {
        this(null);
    }

    public BasePresenter(V view) {
        mView = view;
        // TUtil throws IllegalStateException when the model class cannot be created without
        // arguments. init runs inside this base constructor, before the subclass's own field
        // initializers have run.
        mModel = TUtil.getT(this, 0);
        init();
    }

    protected abstract void init();

    public M getModel() {
        return mModel;
    }

    public V getView() {
        return mView;
    }

    @SuppressWarnings("unchecked")
    public void setView(IBaseView view) {
        mView = (V) view;
    }

    public void onDestory() {
        if (mModel instanceof IBaseModel) {
            ((IBaseModel) mModel).onDestory();
        }
    }

    @Override
    public void beforeStart(int requestTag) {
    }

    @Override
    public void afterDispose(int origin) {
    }

    @Override
    public void beforeStart(int requestTag, Object... data) {
    }

    @Override
    public void afterDispose(int origin, Object... data) {
    }
}
