/*
 * Prepares a Play Integrity standard token provider and keeps it in memory so later requests reuse
 * it. getInstance returns one shared instance built from the first context given. prepareProvider
 * either passes the stored provider straight to the success listener, or asks the Play Integrity
 * API to prepare one, stores it when that succeeds and then notifies the listener. On failure the
 * listener is told and the stored provider stays null. clearProvider makes the next
 * prepareProvider call prepare a new provider.
 */
package com.ralronia.aegis.core.integrity;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.StandardIntegrityManager;
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider;

/**
 * A mechanism for providing Play Integrity token provider. This call is using Android Play
 * Integrity related APIs under the hood. It also then provides for caching the provider in memory.
 */
public class IntegrityTokenCache {
    private final Context context;
    private static volatile IntegrityTokenCache instance = null;

    private IntegrityTokenCache(Context context) {
        this.context = context;
    }

    /** Gets a singleton instance of this helper. */
    public static IntegrityTokenCache getInstance(Context context) {
        // The lock is taken on every call, and only the first caller's context is stored; contexts
        // passed later are ignored.
        synchronized (IntegrityTokenCache.class) {
            if (instance == null) {
                instance = new IntegrityTokenCache(context);
            }
        }
        return instance;
    }

    /**
     * Set only after a successful prepare; null means the next prepareProvider call goes to the
     * API again.
     */
    private StandardIntegrityTokenProvider provider;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Refusing to clone keeps the provider held in a single instance.
        throw new CloneNotSupportedException();
    }

    public void prepareProvider(
            long cloudProjectNumber,
            OnSuccessListener<StandardIntegrityTokenProvider> onSuccess,
            OnFailureListener onFailure) {
        if (provider == null) {
            StandardIntegrityManager im = IntegrityManagerFactory.createStandard(context);
            im.prepareIntegrityToken(StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                            .setCloudProjectNumber(cloudProjectNumber)
                            .build()).addOnSuccessListener(
                            p -> {
                                provider = p;
                                onSuccess.onSuccess(p);
                            })
                    .addOnFailureListener(
                            e -> {
                                onFailure.onFailure(e);
                                // The failure listener runs before the provider is cleared.
                                provider = null;
                            });
        } else if (provider != null) {
            // Here the success listener runs at once on the calling thread, not later from a task
            // callback.
            onSuccess.onSuccess(provider);
        }
    }

    public void clearProvider() {
        this.provider = null;
    }
}
