/*
 * Connects to Play Billing, reads a product list from a JSON config, queries product details and
 * existing purchases, runs purchase flows and finishes purchases by consuming or acknowledging
 * them. Results go to the IGP_IAP callback on the UI thread. initialize parses the config into
 * productDefinitions and into separate in-app and subscription query lists, then starts the
 * connection. A successful setup fires two detail queries, whose completions OnInitialized counts
 * to two before it reports the collected detail JSON and fires two purchase queries, which
 * onQueryPurchasesOk counts the same way. Purchases found by those queries are collected in
 * extraList, which onQueryPurchasesOk drains after calling OnQueryPurchasesOk, while purchases
 * from onPurchasesUpdated are handed over as soon as they are finished.
 */
package com.ixberia.google.purchasing;

import android.app.Activity;
import android.util.ArrayMap;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as both the purchase-update listener and the connection-state listener of its own
 * BillingClient, so every billing callback of that client lands in this class.
 */
public class GooglePayAgent implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Receiver path given as the first argument to UnitySendMessage in CallUnity.
     */
    private static final String UnityObjectName = "P_SDK/NativeCallBack";
    private static String TAG = "==Google Pay";
    private BillingClient billingClient;
    /**
     * Public flag: true after a successful setup callback, false after a failed setup or a
     * disconnect.
     */
    public boolean isBillingSetupFinished = false;
    private Activity _activity;
    private IGP_IAP igpIap;

    /**
     * Query entries built by ParseProduct: config items with ProductType 3 go to subsProducts, all
     * others to inappProducts, and each list feeds one detail query.
     */
    List<QueryProductDetailsParams.Product> inappProducts = new ArrayList<QueryProductDetailsParams.Product>();
    List<QueryProductDetailsParams.Product> subsProducts = new ArrayList<QueryProductDetailsParams.Product>();
    /**
     * Config entries keyed by product id; a repeated id replaces the earlier definition here,
     * while both entries are still appended to the query lists.
     */
    Map<String, ProductDefinition> productDefinitions = new ArrayMap<String, ProductDefinition>();

    /**
     * Activity and callback are stored first because every report path posts through them. The
     * client is built only when the config parses; otherwise billingClient stays null and only a
     * log line goes to Unity, with no IGP_IAP failure callback.
     */
    public void initialize(Activity activity, String cfg, IGP_IAP igpIap) {
        this._activity = activity;
        this.igpIap = igpIap;
        if (ParseProduct(cfg)) {
            // setListener(this) routes every purchase result from launchBillingFlow to
            // onPurchasesUpdated.
            billingClient = BillingClient.newBuilder(_activity).setListener(this).enablePendingPurchases().build();
            StartConnection();
        }
        else {
            ShowLog("内购配置文件解析失败!");
        }
    }



    /**
     * Connects only when the client is not already ready, so calling it again while connected does
     * nothing; the outcome arrives in onBillingSetupFinished or onBillingServiceDisconnected.
     */
    public void StartConnection() {
        if (!billingClient.isReady()) {
            ShowLog(" billingClinet.startConnection");
            billingClient.startConnection(this);
        }
    }

    /**
     * Expects an object with an iAPConfig array whose entries hold a Product_ID and an optional
     * integer ProductType. Any JSONException, such as a missing iAPConfig or Product_ID, makes it
     * return false, but entries read before the error stay in the map and lists.
     */
    private boolean ParseProduct(String cfg) {

        try {
            JSONObject cfgObj = new JSONObject(cfg);
            JSONArray items = cfgObj.getJSONArray("iAPConfig");
            for (int i = 0; i < items.length(); i++) {
                JSONObject obj = items.getJSONObject(i);
                // A missing ProductType defaults to 1, the consumable code.
                int type = 1;
                if (obj.has("ProductType")) {
                    type = obj.getInt("ProductType");
                }
                String id = obj.getString("Product_ID");
                // Entries with an empty Product_ID are skipped without failing the parse.
                if (id == null || id.equals("")) {
                    continue;
                }
                // Mapping: 1 to Consumable, 0 to NonConsumable, 3 to Subscription; any other code,
                // for example 2, stays Consumable and goes to the in-app list.
                ProductType productType = ProductType.Consumable;
                if (type == 1) {
                    productType = ProductType.Consumable;
                } else if (type == 0) {
                    productType = ProductType.NonConsumable;
                } else if (type == 3) {
                    productType = ProductType.Subscription;
                }
                ProductDefinition definition = new ProductDefinition(id, productType);
                productDefinitions.put(id, definition);
                QueryProductDetailsParams.Product product = GetProduct(definition);
                // Tests the raw code rather than productType, so only code 3 lands in
                // subsProducts.
                if (type == 3) {
                    subsProducts.add(product);
                } else {
                    inappProducts.add(product);
                }
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * client回调
     * @param billingResult
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Only an OK result starts the detail queries; any other code is reported to IGP_IAP as an
        // initialization failure carrying the result text.
        int responseCode = billingResult.getResponseCode();
        // 验证与Google市场服务的连接是否成功，为成功结果代码，
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // 成功
            isBillingSetupFinished = true;
            queryProductDetailsAsync();
        } else {
            // 失败
            isBillingSetupFinished = false;
            onInitializeFailed(billingResult.toString());
            Log.e(TAG, "onBillingSetupFinished Fail: " + billingResult.toString());
        }
    }

    /**
     * google断开连接
     */
    @Override
    public void onBillingServiceDisconnected() {
        // A dropped connection is reported as an initialization failure; nothing here reconnects,
        // and StartConnection, reachable through Purchasing.reInit, starts a new attempt.
        Log.e(TAG, "onBillingServiceDisconnected");
        isBillingSetupFinished = false;
        onInitializeFailed("onBillingServiceDisconnected");
    }

    /**
     * Holds the message for the queued runnable, which reads it when it runs, not when it is
     * queued.
     */
    static String failedMsg = "";

    /**
     * Posts the failure message to IGP_IAP on the activity's UI thread.
     */
    private void onInitializeFailed(String msg) {
        failedMsg = msg;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                igpIap.OnInitializeFailed(failedMsg);
            }
        });
    }

    /**
     * An empty list calls OnInitialized directly instead of querying, so the count of two is still
     * reached when only one kind of product is configured; for example, with only in-app items the
     * subscription side adds 1 at once and the in-app response adds the second.
     */
    private void queryProductDetailsAsync(){
        queryProductDetailsInappAsync();
        queryProductDetailsSubsAsync();
    }
    /**
     * 查询商品在本地的明细   内购产品
     */
    private void queryProductDetailsInappAsync() {
        //多个商品id加入到列表中
        if (inappProducts.size() > 0) {
            // In-app and subscription queries share detailsResponse, so their details collect in
            // one array.
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(inappProducts)
                            .build();
            //查询商品
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, detailsResponse);
        } else {
            OnInitialized();
        }
    }

    /**
     * 查询商品在本地的明细  订阅产品
     */
    private void queryProductDetailsSubsAsync() {
        //多个商品id加入到列表中
        if (subsProducts.size() > 0) {
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(subsProducts)
                            .build();
            //查询商品
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, detailsResponse);
        } else {
            OnInitialized();
        }
    }

    /**
     * Raw product JSON strings from both detail queries; it is not cleared between connections, so
     * a second successful setup appends to what is already here.
     */
    JSONArray productDetailsJsonArray = new JSONArray();


    //Query Product Details lists
    //查询商品列表详情的监听类
    ProductDetailsResponseListener detailsResponse = new ProductDetailsResponseListener() {
        @Override
        public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> skuList) {
            // On OK each product's raw JSON is appended and OnInitialized is counted once per
            // response, not once per product; an OK with a null or empty list counts nothing.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (skuList != null && skuList.size() > 0) {
                    for (ProductDetails skuDetails : skuList) {
                        String str = skuDetails.toString();
                        // 从toString()结果中截取商品的原始JSON
                        Pattern pattern = Pattern.compile("(?<=jsonString=').*?(?=', parsedJson=)");
                        Matcher m = pattern.matcher(str);
                        if(  m.find()){
                           String jsonString = m.group(0);
                            // Stored as a string element, so the reported array is a JSON array of
                            // strings rather than of objects, e.g. ["{\"productId\":\"a\"}"].
                            productDetailsJsonArray.put(jsonString);
                        }
                    }
                    OnInitialized();
                }
            } else {
                Log.e("Google pay", "Unsuccessful query .Error code:" + billingResult.getResponseCode());
                // A failed detail query reports initialization failure and does not count toward
                // OnInitialized.
                onInitializeFailed(billingResult.toString());
            }
        }
    };

    /**
     * Counts completed detail queries. With both lists non-empty, the first response makes the
     * count 1 and returns; the second makes it 2, sends the accumulated JSON, resets the count to
     * 0 for the next connection and starts the purchase queries.
     */
    private void OnInitialized() {
        queryDetailsCount++;
        if (queryDetailsCount >= 2) {
            // Captured into a final local, so the runnable sends the array text as it stood when
            // both queries had finished.
            final String json = productDetailsJsonArray.toString();
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    igpIap.OnInitialized(json);
                }
            });
            queryDetailsCount = 0;
            queryPurchasesAsync();
        }
    }

    /**
     * Completion counters for the paired detail and purchase queries; each goes back to 0 when it
     * reaches 2.
     */
    int queryDetailsCount = 0;
    int queryPurchasesCount = 0;


    /**
     * Original JSON of purchases found by queryPurchasesAsync that finished handling but have not
     * yet been given to ProcessPurchase; filled by PurchaseHandler.SendJson when isExtra is true.
     */
    private List<String> extraList = new ArrayList<>();

    /**
     * Clears leftovers before querying both product types; runs after initialization and again
     * when a purchase reports ITEM_ALREADY_OWNED or ITEM_NOT_OWNED.
     */
    private void queryPurchasesAsync() {
        extraList.clear();
        //查询近期Google购买的商品
        queryPurchasesInappAsync();
        queryPurchasesSubsAsync();
    }

    /**
     * Query Purchases 订阅商品查询购买
     */
    private void queryPurchasesSubsAsync() {
        //Google上查询订阅产品
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();

        // Shares purchasesResponse with the in-app query, because onQueryPurchasesOk waits for
        // both responses.
        billingClient.queryPurchasesAsync(queryPurchasesParams, purchasesResponse);

    }

    /**
     * Query Purchases 消耗品商品查询购买
     */
    private void queryPurchasesInappAsync() {
        //Google上查询购买的商品
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();

        billingClient.queryPurchasesAsync(queryPurchasesParams,purchasesResponse);
    }

    PurchasesResponseListener purchasesResponse = new PurchasesResponseListener(){
        @Override
        public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchaseList) {
            int responseCode = billingResult.getResponseCode();
            // Each owned purchase is handled with isExtra true, so its JSON goes to extraList
            // instead of straight to ProcessPurchase; a non-OK result only logs to Unity and does
            // not count toward onQueryPurchasesOk.
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchaseList != null) {
                    for (Purchase pur : purchaseList) {
                        String msg = "\n商品状态:" + pur.getPurchaseState()+"\n";
                        // get(0) needs at least one product per purchase; only the first product
                        // id is used throughout this class.
                        msg = msg + "商品ID:" + pur.getProducts().get(0)+"\n";
                        msg = msg + "具体内容:" +  pur.getOriginalJson()+"\n";
                        msg = msg + "购买时间:" + pur.getPurchaseTime()+"\n";
                        msg = msg + "是否验证:" + pur.isAcknowledged()+"\n";
                        msg = msg + "是否自定续订:" + pur.isAutoRenewing()+"\n";
                        Log.e(TAG,msg);
                        GooglePayAgent.this.onHandlePurchase(pur, true);
                    }
                }
                // Counted even when the list is null or empty.
                GooglePayAgent.this.onQueryPurchasesOk();
            } else{
                ShowLog( billingResult.toString());
            }
        }
    };

    /**
     * On the second OK response, posts one runnable that first calls OnQueryPurchasesOk, then
     * hands each buffered purchase to ProcessPurchase in list order and clears the buffer.
     */
    private void onQueryPurchasesOk() {
        queryPurchasesCount++;
        if (queryPurchasesCount >= 2) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    igpIap.OnQueryPurchasesOk();
                    //购买查询完后在逐一处理遗漏的购买单据
                    if (extraList.size() > 0) {
                        for (int i = 0; i < extraList.size(); i++) {
                            igpIap.ProcessPurchase(extraList.get(i));
                        }
                    }
                    extraList.clear();
                }
            });
            // Reset on the calling thread rather than inside the runnable, so the next pair of
            // responses counts from zero.
            queryPurchasesCount = 0;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Result of a billing flow started by onPurchases. The id used in failure reports is the
        // first purchase's first product when a list is given, and otherwise nowBuyId, the id last
        // passed to onPurchases.
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Log.d(TAG, String.format("onPurchasesUpdated: %s %s", responseCode, debugMessage));
        String productID="";
        if(list!=null){
            // Takes only the first purchase's first product, even if the list holds several
            // purchases.
            productID = list.get(0).getProducts().get(0);
        }
        else{
            productID = nowBuyId;
        }
        switch (responseCode) {
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.d(TAG, "onPurchasesUpdated: User canceled the purchase");
                OnPurchaseFailed(productID, "USER_CANCELED");
                break;
            // Already-owned and not-owned results trigger a fresh purchase query instead of a
            // failure report, so any owned purchase is finished and delivered through the
            // extraList path.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.d(TAG, "onPurchasesUpdated: The user already owns this item");
                queryPurchasesAsync();
                break;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                Log.d(TAG, "onPurchasesUpdated: ITEM_NOT_OWNED");
                queryPurchasesAsync();
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                OnPurchaseFailed(productID, "SERVICE_DISCONNECTED");
                break;
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                OnPurchaseFailed(productID, "SERVICE_TIMEOUT");
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                OnPurchaseFailed(productID, "BILLING_UNAVAILABLE");
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                OnPurchaseFailed(productID, "SERVICE_UNAVAILABLE");
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                OnPurchaseFailed(productID, "DEVELOPER_ERROR");
                break;
            case BillingClient.BillingResponseCode.ERROR:
                OnPurchaseFailed(productID, "ERROR");
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                OnPurchaseFailed(productID, "FEATURE_NOT_SUPPORTED");
                break;
            // Each purchase is handled with isExtra false, so ProcessPurchase gets it as soon as
            // it is consumed or acknowledged; an OK without a list is reported as a failure with
            // the debug message.
            case BillingClient.BillingResponseCode.OK:
                if (list != null) {
                    for (Purchase purchase : list) {
                        onHandlePurchase(purchase, false);
                    }
                } else {
                    OnPurchaseFailed(productID, debugMessage);
                    Log.e(TAG,"onPurchasesUpdated: other error");
                }
                break;
            // Any code not listed above is reported with the library's debug message as the
            // reason.
            default:
                OnPurchaseFailed(productID, debugMessage);
                Log.e(TAG,"onPurchasesUpdated: other error");

                break;
        }
        ShowLog(billingResult.toString());
    }

    /**
     * Returns null for ids not in the parsed config.
     */
    private ProductDefinition GetProductDefinition(String id) {
        if (productDefinitions.containsKey(id)) {
            return productDefinitions.get(id);
        }
        else {
            return null;
        }
    }

    /**
     * Last id passed to onPurchases; the fallback id in onPurchasesUpdated when the library
     * returns no purchase list.
     */
    private String nowBuyId = "";

    /**
     * Starts a purchase in two async steps: a fresh detail query for this one id, then
     * launchBillingFlow with the returned ProductDetails. An id not in the config returns at once
     * with no failure callback, though nowBuyId is still set.
     */
    public void onPurchases(String productId) {
        nowBuyId = productId;
        QueryProductDetailsParams.Product product = GetProduct(productId);
        if(product == null) {
            return;
        }
        List<QueryProductDetailsParams.Product> productList = new ArrayList<QueryProductDetailsParams.Product>();
        productList.add(product);
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();
        //查询商品信息
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (list != null && list.size() > 0) {
                        for (ProductDetails skuDetails : list) {
                            Log.e(TAG, "google pay skuDetailsList: "+skuDetails.toString() );
                            // Only details whose id matches the request are launched.
                            if (productId.equals(skuDetails.getProductId())) {
                                List<ProductDetails.SubscriptionOfferDetails> offerDetails = skuDetails.getSubscriptionOfferDetails();
                                BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(skuDetails);
                                // Subscriptions need an offer token, and the first offer's token
                                // is used; when the details carry no offers, as for in-app items,
                                // no token is set.
                                if(offerDetails != null && offerDetails.size() > 0){
                                    //subscription products offerToken需来自ProductDetails
                                    productDetailsParamsBuilder.setOfferToken(offerDetails.get(0).getOfferToken());
                                }List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<BillingFlowParams.ProductDetailsParams>();
                                productDetailsParamsList.add(productDetailsParamsBuilder.build());
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(productDetailsParamsList)
                                        .build();
                                // Launch the billing flow
                                BillingResult result = billingClient.launchBillingFlow(_activity, billingFlowParams);
                                // Only the immediate launch result is checked here; the user's
                                // outcome arrives later in onPurchasesUpdated.
                                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                                    OnPurchaseFailed(productId, result.toString());
                                }
                            }
                        }
                    }
                } else {
                    Log.e("Google pay", "Unsuccessful query .Error code:" + billingResult.getResponseCode());
                    // A failed detail lookup is reported as a purchase failure for the requested
                    // id.
                    OnPurchaseFailed(productId, billingResult.toString());
                }
            }
        });
    }

    /**
     * Read by the posted runnable when it runs, not when OnPurchaseFailed is called.
     */
    static String failedProductID = "";
    static String failedReason = "";

    /**
     * Posts a purchase failure with its product id and reason to IGP_IAP on the UI thread.
     */
    void OnPurchaseFailed(String productID, String failureReason) {
        failedProductID = productID;
        failedReason = failureReason;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                igpIap.OnPurchaseFailed(failedProductID, failedReason);
            }
        });

    }

    /**
     * onHandlePurchase creates one instance per purchase, so the originalJson and isExtra read by
     * an async consume or acknowledge callback belong to that purchase alone. Only the PURCHASED
     * state is handled; a purchase in any other state does nothing here.
     */
    public class PurchaseHandler {
        private String originalJson = "";
        private boolean isExtra = false;

        public void handle(Purchase purchase, boolean isExtra) {
            this.isExtra = isExtra;
            originalJson = purchase.getOriginalJson();
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                try {
                    String productId=purchase.getProducts().get(0);
                    String purchaseToken = purchase.getPurchaseToken();

                    // A purchase whose id is missing from productDefinitions gets null here; the
                    // exception that follows is caught below and reported as a purchase failure.
                    ProductDefinition productDefinition = productDefinitions.get(productId);
                    if (productDefinition.type == ProductType.Consumable) {
                        //消耗品处理
                        if (!purchase.isAcknowledged()) {
                            // An unacknowledged consumable is consumed and delivered only after an
                            // OK consume. An already acknowledged consumable is consumed too, but
                            // its result is ignored and SendJson is not called.
                            ConsumeParams consumeParams =
                                    ConsumeParams.newBuilder()
                                            .setPurchaseToken(purchaseToken)
                                            .build();
                            ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
                                @Override
                                public void onConsumeResponse(BillingResult billingResult, String s) {
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        Log.e(TAG, "google pay Consumable-1");
                                        //消耗之后
                                        SendJson();
                                    }
                                }
                            };
                            billingClient.consumeAsync(consumeParams, consumeResponseListener);
                        } else {
                            ConsumeParams consumeParams =
                                    ConsumeParams.newBuilder()
                                            .setPurchaseToken(purchaseToken)
                                            .build();
                            ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
                                @Override
                                public void onConsumeResponse(BillingResult billingResultFail, String s) {
                                    //noop
                                }
                            };
                            billingClient.consumeAsync(consumeParams, consumeResponseListener);
                        }
                    } else if (productDefinition.type == ProductType.NonConsumable) {
                        //非消耗品/Non-consumable items 处理
                        if (!purchase.isAcknowledged()) {

                            // Non-consumables are acknowledged, not consumed, so they stay owned;
                            // delivery waits for an OK acknowledgement, while one that is already
                            // acknowledged is delivered at once.
                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchaseToken)
                                            .build();
                            AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                                @Override
                                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                    if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                                        Log.e(TAG, "google pay Consumable-2");
                                        //非消耗品不要消耗之后发送
                                        SendJson();
                                    }
                                }
                            };

                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                        } else {
                            Log.e(TAG, "google pay Consumable-3");
                            SendJson();
                        }
                    } else if (productDefinition.type == ProductType.Subscription) {
                        //订阅商品处理
                        if (!purchase.isAcknowledged()) {

                            // Subscriptions follow the same acknowledge-then-deliver rule as
                            // non-consumables.
                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchaseToken)
                                            .build();
                            AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                                @Override
                                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                    if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                                        Log.e(TAG, "google pay Consumable-4");
                                        //订阅商品不要消耗，确认之后发送
                                        SendJson();
                                    }
                                }
                            };

                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                        } else {
                            Log.e(TAG, "google pay Consumable-5");
                            SendJson();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Any exception, including the missing-definition case, is reported as a
                    // failure for the first product id, with the exception message as the reason.
                    String productId = purchase.getProducts().get(0);
                    OnPurchaseFailed(productId, e.getMessage());
                }
            }
        }

        /**
         * Purchases from a live flow go straight to ProcessPurchase on the UI thread; purchases
         * found by a query are appended to extraList for onQueryPurchasesOk to deliver.
         */
        private void SendJson() {
            if (!isExtra) {
                _activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        igpIap.ProcessPurchase(originalJson);
                    }
                });
            }
            else {
                extraList.add(originalJson);
            }
        }

    }

    void onHandlePurchase(Purchase purchase, boolean isExtra) {
        new PurchaseHandler().handle(purchase, isExtra);
    }

    private QueryProductDetailsParams.Product GetProduct(ProductDefinition def) {
        /**
         * ProductTypes
         * SUBS   订阅
         * INAPP  一切可购买内容，这里没有消耗品、非消耗品的区分
         */
        String productType;
        // Consumable and NonConsumable both map to INAPP; their difference only matters later, in
        // PurchaseHandler's choice between consuming and acknowledging.
        if (def.type == ProductType.Subscription) {
            productType = BillingClient.ProductType.SUBS;
        } else {
            productType = BillingClient.ProductType.INAPP;
        }
        return QueryProductDetailsParams.Product.newBuilder()
                .setProductId(def.id)
                .setProductType(productType)
                .build();
    }

    /**
     * Returns null for unknown ids, which onPurchases treats as a silent no-op.
     */
    private QueryProductDetailsParams.Product GetProduct(String productId) {
        ProductDefinition definition = GetProductDefinition(productId);
        if (definition != null) {
           return GetProduct(definition);
        }
        return null;
    }

    /**
     * Reaches UnityPlayer.UnitySendMessage through reflection, so the Unity classes are looked up
     * only at run time. It returns false and prints the stack trace if the class or method is
     * missing or the call throws. The class object passed as the invoke target is ignored because
     * the method is static.
     */
    public static boolean CallUnity(String methodName, String message1)
    {
        try {
            Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
            Method m = classtype.getMethod("UnitySendMessage", String.class, String.class, String.class);
            m.invoke(classtype, UnityObjectName, methodName, message1);
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends TAG-prefixed text to the Unity AdLog method rather than to Logcat; without Unity the
     * only trace is a printed stack trace.
     */
    public static void ShowLog(String str) {
        CallUnity("AdLog", TAG + str);
    }


}
