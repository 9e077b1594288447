/*
 * Registers with the default accelerometer at game rate and compares each reading's magnitude,
 * minus standard gravity, against the static threshold. The threshold is shared by every instance,
 * so it must be set before readings arrive. With no listener set, readings are dropped.
 */
package com.ellator.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Between start() and stop(), calls its OnShakeListener when acceleration beyond gravity passes {@link #threshold}. */
public class ShakeListener implements SensorEventListener {

    /** In m/s², set from FileUtil.getRockSetValue. */
    public static int threshold;

    private final SensorManager mSensorManager;

    private OnShakeListener mOnShakeListener;

    public interface OnShakeListener {
        void onShake();
    }

    public ShakeListener(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener onShakeListener) {
        mOnShakeListener = onShakeListener;
    }

    public void start() {
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        // Removes this object from every sensor it was registered with.
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // For example, a device lying still reads about 0. The tests send gravity plus 21 along z,
        // which gives 21: that is above a threshold of 20, while plus 19 is not.
        double strength = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        // The comparison is strict, so a reading equal to the threshold does not fire.
        if (strength > threshold && mOnShakeListener != null) {
            mOnShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
