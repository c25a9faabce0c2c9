/*
 * Minimal contracts: presenters can detach their view, views show messages.
 */
package com.lorvolia.jihao.base;

public interface BaseContact {
    interface BasePresenter{
        void detachView();
    }
    interface BaseView {
        void showMessage(String msg);
    }
}
