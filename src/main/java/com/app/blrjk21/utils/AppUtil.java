package com.app.blrjk21.utils;

import com.arialyy.aria.core.common.AbsEntity;

public class AppUtil {
    /**
     * A task can be stopped or cancelled only once Aria has stored it; a negative id marks one it
     * has not created yet.
     */
    public static boolean chekEntityValid(AbsEntity entity) {
        // A null entity counts as not valid rather than throwing.
        return entity != null && entity.getId() >= 0;
    }
}
