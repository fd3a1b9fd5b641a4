/*
 * Gson type token for an ArrayList of HashMap<String, Object>, used to parse a reply's text rows.
 */
package com.app.blrjk21.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class RowListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final FileListCallback parent;

    public RowListToken(FileListCallback parent) {
        this.parent = parent;
    }
}
