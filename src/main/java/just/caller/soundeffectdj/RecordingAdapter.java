/*
 * Feeds a ListView one row per file path, showing the file name and wiring taps on share, delete
 * and the name. Each row's listeners capture that row's position and forward it to the
 * ItemActionListener given at construction, so the listener's own list must stay in step with
 * paths.
 */
package just.caller.soundeffectdj;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class RecordingAdapter extends BaseAdapter {

    Context context;
    ArrayList<String> paths;
    ArrayList<String> pendingPaths = new ArrayList<String>();
    ItemActionListener listener;
    SparseBooleanArray checkedStates;

    public RecordingAdapter(Context context, ItemActionListener listener,ArrayList<String> paths ) {
        this.context = context;
        this.listener=listener;
        // Keeps the caller's list object rather than a copy, so getCount and getView read it live.
        this.paths= paths;
        checkedStates = new SparseBooleanArray( pendingPaths.size() );
    }

    @Override
    public int getCount() {

        return this.paths.size();
    }

    @Override
    public Object getItem(int position) {

        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    public class ViewHolder {
        ImageView shareButton, deleteButton;
        TextView nameText;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call, so its listeners always carry this call's position.
        View rowView = LayoutInflater.from(context).inflate(R.layout.row, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.shareButton = rowView.findViewById(R.id.row_share);
        holder.deleteButton = rowView.findViewById(R.id.row_delete);
        holder.nameText = rowView.findViewById(R.id.row_created_name);
        holder.shareButton.setOnClickListener(new ShareClickListener(this, position));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        // Shows only the file name: a path ending in ringtones/Boom.mp3 displays Boom.mp3.
        holder.nameText.setText(new File(paths.get(position)).getName());
        holder.nameText.setOnClickListener(new ItemClickListener(this, position));

        return rowView;
    }

    /**
     * Both callbacks take a position into the adapter's paths.
     */
    public interface ItemActionListener {
        void share(int index);
        void delete(int index);
    }
}
