/*
 * Holds one custom permission name as a string constant, nested in a class called permission.
 */
package com.dallavex.dopamine;

public final class Manifest {
  public static final class permission {
    public static final String PROCESS_PUSH_MSG = "com.dallavex.dopamine.permission.PROCESS_PUSH_MSG";
  }
}
