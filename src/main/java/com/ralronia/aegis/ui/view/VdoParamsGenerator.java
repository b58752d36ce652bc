/*
 * Single-method supplier of VdoInitParams, so a lambda or method reference can implement it.
 */
package com.ralronia.aegis.ui.view;

import com.ralronia.aegis.player.VdoInitParams;

/** Makes fresh init params (a new OTP) when the control view retries a load. */
public interface VdoParamsGenerator {
    VdoInitParams getNewVdoInitParams();
}
