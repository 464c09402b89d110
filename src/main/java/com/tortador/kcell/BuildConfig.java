package com.tortador.kcell;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tortador.kcell";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "server_prodMarket";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.5";
  // Field from product flavor: server_prod
  public static final String FLAVOR_server = "server_prod";
  // Field from product flavor: market
  public static final String FLAVOR_client = "market";
}
