/*
 * Binds a downloadable resource to a row, showing its name and description, a badge when its
 * active version is downloaded and an icon for the file type. The icon is chosen from the
 * extension of the active version's file path. Matching is exact and case-sensitive, so only the
 * lowercase extensions listed get a specific icon.
 */
package com.ralrazo.apps.androidapp.viewholders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.entities.ResourceEntity;

public class ResourceViewHolder extends RecyclerView.ViewHolder {
    private final TextView mName;
    private final TextView mDescription;

    /**
     * The badge is visible only for a downloaded active version.
     */
    private final ImageView mDownloadStatus;
    private final ImageView mFileType;

    public ResourceViewHolder(View itemView) {
        super((itemView));
        mName = (TextView) itemView.findViewById(R.id.name);
        mDescription = (TextView) itemView.findViewById(R.id.view_description);
        mDownloadStatus = (ImageView) itemView.findViewById(R.id.download_status);
        mFileType = (ImageView) itemView.findViewById(R.id.file_type);
    }

    /**
     * The icon drawables are loaded through the passed context's resources. The position argument
     * is not read.
     */
    public void bind(ResourceEntity resourceEntity, int position, Context context) {

        mName.setText(resourceEntity.getName());
        mDescription.setText(resourceEntity.getDescription());

        // Without an active version the badge is hidden and the unknown icon is shown.
        if (resourceEntity.getActiveResourceVersion() != null) {

            if (resourceEntity.getActiveResourceVersion().isDownloaded())
                mDownloadStatus.setVisibility(View.VISIBLE);
            else mDownloadStatus.setVisibility(View.GONE);

            // MimeTypeMap takes the extension after the last dot of the URL or path. For example,
            // ".../report.xlsx" gives "xlsx", which maps to the spreadsheet icon.
            String file_extension = MimeTypeMap.getFileExtensionFromUrl(resourceEntity.getActiveResourceVersion().getFile());
            String mime_type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file_extension);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType(mime_type);
            // Extensions not listed, such as "docx" or "webm", fall to the default unknown icon.
            switch (file_extension) {
                case "pdf":
                    mFileType.setImageDrawable(context.getResources().getDrawable(R.drawable.pdf));
                    break;
                case "doc":
                    mFileType.setImageDrawable(context.getResources().getDrawable(R.drawable.word));
                    break;
                case "xlsx":
                case "xls":
                    mFileType.setImageDrawable(context.getResources().getDrawable(R.drawable.excel));
                    break;
                case "ppt":
                case "pptx":
                    mFileType.setImageDrawable(context.getResources().getDrawable(R.drawable.ppt));
                    break;
                case "txt":
                    mFileType.setImageDrawable(context.getResources().getDrawable(R.drawable.txt));
                    break;
                case "3gp":
                case "mp4":
                case "mpeg":
                case "mkv":
                    mFileType.setImageDrawable(context.getResources().getDrawable(R.drawable.mp4));
                    break;
                case "mp3":
                    mFileType.setImageDrawable(context.getResources().getDrawable(R.drawable.mp3));
                    break;
                case "zip":
                    mFileType.setImageDrawable(context.getResources().getDrawable(R.drawable.zip));
                    break;
                case "png":
                case "jpg":
                case "jpeg":
                case "bmp":
                case "gif":
                    mFileType.setImageDrawable(context.getResources().getDrawable(R.drawable.picture));
                    break;
                default:
                    mFileType.setImageDrawable(context.getResources().getDrawable(R.drawable.unknown));
                    break;
            }
        } else {
            mDownloadStatus.setVisibility(View.GONE);
            mFileType.setImageDrawable(context.getResources().getDrawable(R.drawable.unknown));
        }
    }
}
