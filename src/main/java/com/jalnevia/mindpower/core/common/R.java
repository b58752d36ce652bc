package com.jalnevia.mindpower.core.common;

public final class R {
  private R() {
  }
}
