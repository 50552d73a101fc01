/*
 * Callbacks the purchasing code uses to report init success or failure, a finished purchase query,
 * a purchase to deliver, or a failed buy.
 */
package com.ixberia.google.purchasing;

/**
 * 内购回调, 由Unity游戏实现(C#端的代理)并传入 Purchasing.initialize
 */
public interface IGP_IAP {
    void OnInitializeFailed(String error);

    void OnInitialized(String productsJson);

    void OnQueryPurchasesOk();

    void ProcessPurchase(String purchaseJson);

    void OnPurchaseFailed(String productId, String failureReason);
}
