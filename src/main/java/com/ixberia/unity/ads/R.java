package com.ixberia.unity.ads;

public final class R {

  private R() {
  }
}
