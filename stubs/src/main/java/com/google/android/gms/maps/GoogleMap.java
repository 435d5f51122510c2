// Stand-in for Google Maps (com.google.android.gms.maps): the Play services app that draws maps is
// absent under Robolectric; written for this project.
// A map that keeps the markers, polygons and camera it is given and draws them plainly on a
// grey ground (Web Mercator around the camera target): polygons filled and outlined, markers as
// their icon or a pin, and the title of a marker whose info window is shown.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;
    private boolean myLocationEnabled;
    private View view;

    /** The view the map is drawn on. */
    View createView(Context context) {
        // This view only draws and takes no touch input. A drag or pinch never moves the camera,
        // unlike the real map, and tapping a marker does not open its info window; only
        // Marker.showInfoWindow does.
        view = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawMap(canvas, getWidth(), getHeight(), getResources().getDisplayMetrics().density);
            }
        };
        return view;
    }

    private void redraw() {
        if (view != null) {
            view.postInvalidate();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::redraw);
        markers.add(marker);
        redraw();
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon[] polygon = new Polygon[1];
        polygon[0] = new Polygon(options, () -> {
            polygons.remove(polygon[0]);
            redraw();
        });
        polygons.add(polygon[0]);
        redraw();
        return polygon[0];
    }

    /** Removes every marker and polygon. */
    public void clear() {
        markers.clear();
        polygons.clear();
        redraw();
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public List<Polygon> getPolygons() {
        return polygons;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = Math.max(2f, Math.min(21f, update.zoom));
        }
        redraw();
    }

    /** Moves at once; there is no animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        // This stub only stores the flag. It does not check location permission or draw a location
        // dot or button. The real map throws SecurityException when location permission is not
        // granted, and draws the user's position when enabled.
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** World pixel position of a point at the current zoom. */
    private double[] project(LatLng p) {
        double size = 256 * Math.pow(2, zoom);
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(p.latitude))));
        return new double[]{(p.longitude + 180) / 360 * size,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    private void drawMap(Canvas canvas, int width, int height, float density) {
        canvas.drawColor(Color.rgb(229, 227, 223));
        double[] centre = project(target);
        float cx = width / 2f - (float) centre[0];
        float cy = height / 2f - (float) centre[1];
        for (Polygon polygon : polygons) {
            Path path = new Path();
            for (LatLng point : polygon.getPoints()) {
                double[] p = project(point);
                if (path.isEmpty()) {
                    path.moveTo(cx + (float) p[0], cy + (float) p[1]);
                } else {
                    path.lineTo(cx + (float) p[0], cy + (float) p[1]);
                }
            }
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.getOptions().getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polygon.getOptions().getStrokeWidth());
            paint.setColor(polygon.getOptions().getStrokeColor());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Marker marker : markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            double[] p = project(marker.getPosition());
            float x = cx + (float) p[0];
            float y = cy + (float) p[1];
            float top;
            if (marker.getIcon() != null && marker.getIcon().getBitmap() != null) {
                top = y - marker.getIcon().getBitmap().getHeight();
                canvas.drawBitmap(marker.getIcon().getBitmap(), x - marker.getIcon().getBitmap().getWidth() / 2f, top, paint);
            } else {
                float hue = marker.getIcon() != null ? marker.getIcon().getHue() : 0f;
                paint.setColor(Color.HSVToColor(new float[]{hue, 0.9f, 0.9f}));
                top = y - 20 * density;
                canvas.drawCircle(x, y - 12 * density, 8 * density, paint);
            }
            if (marker.isInfoWindowShown() && marker.getTitle() != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(marker.getTitle(), x, top - 4 * density, paint);
            }
        }
    }
}
