/*
 * Input to ReportGenerator: the asset whose details are printed, the transactions scanned for its
 * metadata, and the images shown first. Both lists start empty rather than null.
 */
package com.oblerel.andro.monitor.report;

import com.oblerel.andro.monitor.blockchain.AssetResponse;
import com.oblerel.andro.monitor.blockchain.TxsMetaDataResponse2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ReportData implements Serializable {
    private static final long serialVersionUID = 1202117017201111100L;
    private AssetResponse assetResponse;
    private List<TxsMetaDataResponse2> transactions = new ArrayList<>();
    private List<ImageInformation> images = new ArrayList<>();

}
