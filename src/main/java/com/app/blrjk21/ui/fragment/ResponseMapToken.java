/*
 * Gson type token for a HashMap<String, Object>, used to parse a POST reply object.
 */
package com.app.blrjk21.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class ResponseMapToken extends TypeToken<HashMap<String, Object>> {
    final FileListCallback parent;

    public ResponseMapToken(FileListCallback parent) {
        this.parent = parent;
    }
}
