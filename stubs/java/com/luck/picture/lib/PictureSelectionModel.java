// Stand-in for PictureSelector 2.2's PictureSelectionModel: a replacement written from this app's callers, not the library's code.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The options of one pick, then forResult. The gallery is Android's ACTION_GET_CONTENT for images
 * (several at once in MULTIPLE mode with maxSelectNum > 1), offered together with the camera when
 * isCamera is set; the camera is MediaStore.ACTION_IMAGE_CAPTURE writing to a file under the app's
 * external Pictures dir (plus setOutputCameraPath), shared through the FileProvider
 * "<package>.fileprovider". Options about the library's own screens (grid, preview, zoom, gif, crop,
 * thumbnail size) are kept but have nothing to act on with Android's pickers.
 */
public class PictureSelectionModel {

    private final Activity activity;
    private final boolean camera;

    private int maxSelectNum = 9;
    private int minSelectNum;
    private int imageSpanCount = 4;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean previewImage;
    private boolean previewVideo;
    private boolean isCamera;
    private boolean zoomAnim;
    private boolean gif;
    private boolean enableCrop;
    private boolean compress;
    private boolean synOrAsy;
    private int minimumCompressSize;
    private float sizeMultiplier;
    private int overrideWidth;
    private int overrideHeight;
    private int aspectRatioX;
    private int aspectRatioY;
    private String imageFormat = ".jpg";
    private String outputCameraPath;
    private List<LocalMedia> selectionMedia = new ArrayList<>();

    private File cameraFile;
    private Uri cameraUri;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    /** PictureConfig.SINGLE or MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
        return this;
    }

    /** Offers the camera beside the gallery. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    /** Asks for compressed copies; see readResult for what this replacement returns. */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        this.synOrAsy = synOrAsy;
        return this;
    }

    /** Size in KB under which a picture is not compressed. */
    public PictureSelectionModel minimumCompressSize(int minimumCompressSize) {
        this.minimumCompressSize = minimumCompressSize;
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        this.sizeMultiplier = sizeMultiplier;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    /** Suffix of the camera photo's file name, e.g. ".png". */
    public PictureSelectionModel imageFormat(String imageFormat) {
        this.imageFormat = imageFormat;
        return this;
    }

    /** Sub-directory, e.g. "/xyyl", for camera photos. */
    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        this.outputCameraPath = outputCameraPath;
        return this;
    }

    /** Pictures already chosen: the result starts with them and counts them against maxSelectNum. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia;
        return this;
    }

    /** Starts the gallery or camera; the answer comes to the activity's onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        Intent capture = null;
        if (camera || isCamera) {
            File dir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    outputCameraPath == null ? "" : outputCameraPath);
            dir.mkdirs();
            cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + imageFormat);
            cameraUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile);
            capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        Intent intent = capture;
        if (!camera) {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1);
            if (capture != null) {
                intent = Intent.createChooser(intent, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
            }
        }
        PictureSelector.pending = this;
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The chosen pictures: selectionMedia, then the answer's Uris (ClipData or data), or the camera
     * photo when the answer names none. Pictures from other apps are copied into the picker's cache
     * dir so that each has a local path. There is no compression step: when compress was asked,
     * compressPath is the picture's own path and isCompressed stays false.
     */
    List<LocalMedia> readResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>(selectionMedia);
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        if (uris.isEmpty() && cameraFile != null && cameraFile.length() > 0) {
            paths.add(cameraFile.getPath());
        }
        for (Uri uri : uris) {
            if (uri.equals(cameraUri)) {
                paths.add(cameraFile.getPath());
            } else if ("file".equals(uri.getScheme())) {
                paths.add(uri.getPath());
            } else {
                try {
                    paths.add(copyToCache(uri, paths.size()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        int max = selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum;
        for (String path : paths) {
            if (result.size() < max) {
                result.add(new LocalMedia(path, compress ? path : null, false));
            }
        }
        return result;
    }

    private String copyToCache(Uri uri, int index) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(uri));
        File file = new File(PictureFileUtils.getCacheDir(activity),
                "IMG_" + System.currentTimeMillis() + "_" + index + "." + (extension == null ? "jpg" : extension));
        InputStream in = activity.getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getPath();
    }
}
