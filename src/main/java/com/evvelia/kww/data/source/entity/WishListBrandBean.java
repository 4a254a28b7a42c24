package com.evvelia.kww.data.source.entity;

/**
 * Posted on the EventBus when a vehicle has been picked (brand, series and vehicle with their
 * ids), when a car has been added to the comparison, and when a car was picked for a column of
 * the comparison (id, flag and columnPosition).
 */
public class WishListBrandBean {

    private String brandId;
    private String brandName;
    private String seriesId;
    private String seriesName;
    private String vehicleId;
    private String vehicleName;
    private boolean refresh;
    private String id;
    private int flag;
    private int columnPosition;

    public WishListBrandBean(String brandId, String brandName, String seriesId, String seriesName, String vehicleId, String vehicleName) {
        this.brandId = brandId;
        this.brandName = brandName;
        this.seriesId = seriesId;
        this.seriesName = seriesName;
        this.vehicleId = vehicleId;
        this.vehicleName = vehicleName;
    }

    public WishListBrandBean(boolean refresh) {
        this.refresh = refresh;
    }

    public WishListBrandBean(String id, int flag, int columnPosition) {
        this.id = id;
        this.flag = flag;
        this.columnPosition = columnPosition;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public String getId() {
        return id;
    }

    public int getFlag() {
        return flag;
    }

    public int getColumnPosition() {
        return columnPosition;
    }
}
