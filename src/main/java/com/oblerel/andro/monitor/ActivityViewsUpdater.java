package com.oblerel.andro.monitor;

import com.oblerel.andro.monitor.domain.CryptoAsset;

/**
 * Fills a screen's views from one price snapshot.
 */
public interface ActivityViewsUpdater {

    void updateViews(CryptoAsset asset);
}
