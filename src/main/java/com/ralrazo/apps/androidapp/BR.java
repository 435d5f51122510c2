package com.ralrazo.apps.androidapp;

/**
 * Ids of the data-binding variables, as the data-binding compiler generates them. They match the
 * names that DataBinderMapperImpl.convertBrIdToString gives and the ids the binding classes accept
 * in setVariable.
 */
public class BR {
  public static final int _all = 0;

  public static final int alias = 1;

  public static final int listener = 2;

  public static final int model = 3;

  public static final int name = 4;

  public static final int setting = 5;

  public static final int viewModel = 6;
}
