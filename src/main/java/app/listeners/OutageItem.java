package app.listeners;

import com.draratix.mobile.service.entity.OutageTrackerData;

/** A model the outage details card binds: it carries the outage tracker's data. */
public interface OutageItem extends androidx.databinding.Observable {
    OutageTrackerData getTrackerData();
}
