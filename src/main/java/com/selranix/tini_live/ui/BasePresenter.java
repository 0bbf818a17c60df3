package com.selranix.tini_live.ui;

import com.selranix.tini_live.controller.BankCardController;

import java.util.Map;

/**
 * Base of the screen presenters. Every CustomerAPI/SystemAPI call sends its parameters as one
 * JSON object in the "JsonString" form field.
 */
public class BasePresenter {

    /**
     * The result is the value of the "JsonString" form field. The conversion itself lives in
     * BankCardController.
     */
    protected String buildRequest(Map<String, Object> params) {
        return BankCardController.toJsonString(params);
    }
}
