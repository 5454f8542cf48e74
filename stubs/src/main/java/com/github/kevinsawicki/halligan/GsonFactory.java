/*
 * Stand-in for com.github.kevinsawicki.halligan.GsonFactory (Halligan HAL library, not served):
 * supplies the Gson that resources parse their links, embedded resources and properties with.
 */
package com.github.kevinsawicki.halligan;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Gives the Gson instance a {@link Resource} parses with. Serializable, since resources hold it.
 */
public interface GsonFactory extends Serializable {

    Gson getGson();
}
