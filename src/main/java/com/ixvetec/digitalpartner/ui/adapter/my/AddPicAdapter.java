/*
 * Drives an image-picking grid with one row per image URL, followed by a single add tile at the
 * end. getItemCount reports imgUrl.size() + 1 positions, and getItemViewType marks only the last
 * one as the add tile. Deleting an image removes its URL from the list and redraws every row. The
 * add tile is hidden once the list reaches the limit, and taps on it go to the registered
 * listener, since the adapter itself never adds URLs.
 */
package com.ixvetec.digitalpartner.ui.adapter.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ruffian.library.widget.RImageView;
import com.ixvetec.digitalpartner.R;

import java.util.List;

public class AddPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int UP = 0;  //上传的图片
    private static final int SHOW = 1;  //展示的图片

    /**
     * Upper bound compared with imgUrl.size() when the add tile is bound; the default allows nine
     * images.
     */
    private int MAX_IMG = 9;

    public int getMaxImg() {
        return MAX_IMG;
    }

    /**
     * 最大的图片
     */
    public void setMAX_IMG(int MAX_IMG) {
        // Takes effect the next time the add tile is bound, because no refresh is triggered here.
        this.MAX_IMG = MAX_IMG;
    }

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The caller's list instance is kept, so deletions made here also change that list.
     */
    private List<String> imgUrl;

    public AddPicAdapter(List<String> imgUrl, Context context) {
        this.imgUrl = imgUrl;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case SHOW:
                View show = inflater.inflate(R.layout.item_show, parent, false);
                return new ShowHolder(show);
            case UP:
                View up = inflater.inflate(R.layout.item_up, parent, false);
                return new UpHolder(up);
            default:
                // Unreachable in practice, because getItemViewType only returns UP or SHOW.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ShowHolder) {
            // Loads the URL at this position with a placeholder while loading and corners rounded
            // by 5 pixels.
            Glide.with(mContext).load(imgUrl.get(position)).placeholder(R.mipmap.icon_load_default).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(((ShowHolder) holder).showImg);
            ((ShowHolder) holder).deleteImg.setOnClickListener(view1 -> {
                // Uses the position captured at bind time, which is why the whole data set is
                // refreshed and every listener is rebound with current positions. Deleting index 1
                // of three URLs leaves two, and the add tile moves to position 2.
                imgUrl.remove(position);
                notifyDataSetChanged();
            });
        } else if (holder instanceof UpHolder) {
            // With the limit at 9 and nine URLs, positions 0 to 8 show images and the tile at
            // position 9 is hidden, not removed.
            if (imgUrl.size() >= getMaxImg()) {
                ((UpHolder) holder).rl_add.setVisibility(View.GONE);
            } else {
                ((UpHolder) holder).rl_add.setVisibility(View.VISIBLE);
            }
            ((UpHolder) holder).rl_add.setOnClickListener(view -> {
                // Without a registered listener, taps on the add tile do nothing.
                if (mOnUpImgClickListener != null) {
                    mOnUpImgClickListener.upImgClickListener();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last URL is the add tile, so an empty list shows only
        // that tile.
        if (position == imgUrl.size()) {
            return UP;
        } else {
            return SHOW;
        }

    }

    @Override
    public int getItemCount() {
        // The extra row is the add tile, which is always counted even while it is hidden.
        return imgUrl.size() + 1;
    }

    //展示图片的ViewHolder
    class ShowHolder extends RecyclerView.ViewHolder {
        private RImageView showImg;
        private ImageView deleteImg;

        public ShowHolder(View itemView) {
            super(itemView);
            deleteImg = itemView.findViewById(R.id.deleteImg);
            showImg = itemView.findViewById(R.id.showImg);
        }
    }

    //添加图片的ViewHolder
    class UpHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_add;
        private AppCompatTextView upImg;

        public UpHolder(View itemView) {
            super(itemView);
            rl_add = itemView.findViewById(R.id.rl_add);
            upImg = itemView.findViewById(R.id.upImg);
        }
    }

    public interface OnUpImgClickListener {
        void upImgClickListener();
    }

    /**
     * Stays null until setOnUpImgClickListener is called.
     */
    private OnUpImgClickListener mOnUpImgClickListener;

    public void setOnUpImgClickListener(OnUpImgClickListener listener) {
        this.mOnUpImgClickListener = listener;
    }

}
