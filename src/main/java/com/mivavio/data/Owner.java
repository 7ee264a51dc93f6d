package com.mivavio.data;

import java.io.Serializable;

/**
 * The owner object of a piece of media; no field of it is read, Gson leaves unknown keys out.
 */
public class Owner implements Serializable
{
    private static final long serialVersionUID = 1L;
}
