/*
 * Binds video records to rows of the video_row layout, each showing a small frame taken from the
 * file at the record's data path, next to its title. A row is inflated only when the list has no
 * recycled one to pass in.
 */
package adapters;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.videodownloader.R;

import java.util.ArrayList;

import model.FbVideoModel;

public class FbVideoAdapter extends ArrayAdapter<FbVideoModel> {

	public FbVideoAdapter(Context context, ArrayList<FbVideoModel> videos) {
		super(context, R.layout.video_row, videos);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.video_row, parent, false);
		}
		FbVideoModel video = getItem(position);
		((ImageView) convertView.findViewById(R.id.thumbnail)).setImageBitmap(ThumbnailUtils.createVideoThumbnail(video.getData(),
				MediaStore.Video.Thumbnails.MINI_KIND));
		((TextView) convertView.findViewById(R.id.title)).setText(video.getTitle());
		return convertView;
	}
}
