/*
 * Owns the picked pictures for one RecyclerView. PicAdapter draws them in a horizontal row, with
 * an add cell at the end. A tap on that cell opens ChoosePicManager, and each chosen file goes
 * through upload and postFile before onUploaded keeps it. The host activity must forward
 * onActivityResult and onRequestPermissionsResult so the manager receives its results. A failed
 * token request, a failed POST or an unreadable response all end in onUploaded with a null id,
 * which dismisses the loading and drops the file.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.choose_pic.bean.ChoosePicBean;
import com.tuya.smart.community.common.bean.TokenInfoBean;
import com.tuya.smart.community.common.bean.UploadFileResultBean;
import com.tuya.smart.community.common.model.choose_pic.ChoosePicManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A row of picked pictures with an add cell. A picked picture is uploaded at once (token from
 * tuya.industry.estate.file.upload.token for the config's business type, then a POST of the file)
 * and kept with the temporary file id the upload answers.
 */
public class ChoosePicHelper {
    private final Activity activity;
    private final ChoosePicConfig config;
    private final ChoosePicManager picManager;
    private final UploadBusiness business = new UploadBusiness();
    private final List<ChoosePicBean> selectedPics = new ArrayList<>();
    private final PicAdapter adapter = new PicAdapter();

    public ChoosePicHelper(RecyclerView recyclerView, Activity activity, ChoosePicConfig config) {
        this.activity = activity;
        this.config = config;
        this.picManager = new ChoosePicManager(activity);
        // A zero itemSize becomes 80dp and is written back into the shared config. Other zero
        // sizes are handled where they are used: for example, the delete icon falls back to a
        // quarter of the item size.
        if (config.itemSize == 0) {
            config.itemSize = DisplayUtils.dip2px(activity, 80f);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public List<ChoosePicBean> getSelectedPics() {
        // Returns the live list behind the adapter, not a copy.
        return selectedPics;
    }

    public void clear() {
        selectedPics.clear();
        adapter.notifyDataSetChanged();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        picManager.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        picManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void choosePic() {
        picManager.choosePic(new ChoosePicManager.ChoosePicResultListener() {
            @Override
            public void onPicChosen(File file) {
                upload(file);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void upload(final File file) {
        LoadingDialogHelper.show(activity);
        // The loading dialog stays up through both network steps and is dismissed only in
        // onUploaded.
        business.requestUploadToken(config.bizType, new Business.ResultListener<TokenInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TokenInfoBean tokenInfoBean, String s) {
                // If the token request fails, the POST is skipped and the file counts as not
                // uploaded.
                onUploaded(file, null);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TokenInfoBean tokenInfoBean, String s) {
                postFile(tokenInfoBean, file);
            }
        });
    }

    private void postFile(TokenInfoBean token, final File file) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        // The token response supplies both the upload URL and the value of the file_upload_token
        // header.
        Request request = new Request.Builder().url(token.getUploadUrl()).post(body)
                .addHeader("file_upload_token", token.getToken()).build();
        // enqueue calls back on an OkHttp worker thread, which is why each outcome goes through
        // onUploaded instead of touching views here.
        TuyaSmartNetWork.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onUploaded(file, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                UploadFileResultBean result = null;
                try {
                    // A body that fastjson cannot parse makes it throw a runtime exception; the
                    // catch leaves result null, and that counts as a failed upload.
                    result = JSON.parseObject(response.body().string(), UploadFileResultBean.class);
                } catch (RuntimeException ignored) {
                    // not JSON: a failed upload
                }
                // A missing result object and a null temporary id are both passed on as null, and
                // null means failure.
                onUploaded(file, result == null || result.getResult() == null ? null : result.getResult().getTmp_file_id());
            }
        });
    }

    /** Back on the main thread: keeps the picture when the upload gave it an id. */
    private void onUploaded(final File file, final String tmpFileId) {
        // Views and selectedPics are changed only on the main thread, because this can be reached
        // from an OkHttp callback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialogHelper.dismiss();
                if (tmpFileId == null) {
                    ToastUtils.showToast(activity, R.string.image_load_failure);
                    return;
                }
                selectedPics.add(new ChoosePicBean(file.getAbsolutePath(), tmpFileId));
                adapter.notifyDataSetChanged();
            }
        });
    }

    private boolean showAddCell() {
        // For example, with maxCount 3 and three pictures kept, the add cell is hidden and the row
        // shows only the three pictures.
        return config.addEnabled && selectedPics.size() < config.maxCount;
    }

    static class UploadBusiness extends Business {
        void requestUploadToken(String bizType, ResultListener<TokenInfoBean> listener) {
            // subjectType carries the config's business type, and the request is marked as needing
            // the user's session.
            ApiParams params = new ApiParams("tuya.industry.estate.file.upload.token", "1.0");
            params.putPostData("subjectType", bizType);
            params.setSessionRequire(true);
            asyncRequest(params, TokenInfoBean.class, listener);
        }
    }

    private class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // For example, two pictures plus the add cell give three items, with the add cell at
            // position 2.
            return selectedPics.size() + (showAddCell() ? 1 : 0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every cell is a plain FrameLayout, an itemSize square with itemMargin on each side.
            // Its content is added at bind time, so one view type serves both pictures and the add
            // cell.
            FrameLayout cell = new FrameLayout(activity);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(config.itemSize, config.itemSize);
            lp.setMargins(config.itemMargin, config.itemMargin, config.itemMargin, config.itemMargin);
            cell.setLayoutParams(lp);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFEEEEEE);
            bg.setCornerRadius(config.cornerRadius);
            cell.setBackground(bg);
            // Clipping to the outline makes the picture follow the rounded corners of the
            // background.
            cell.setClipToOutline(true);
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            // A recycled cell may still hold a picture, a delete button or the add listener from
            // its last position, so it is emptied first.
            cell.removeAllViews();
            cell.setOnClickListener(null);
            // A position equal to the picture count can only be the add cell, because getItemCount
            // counts it after all the pictures.
            if (position == selectedPics.size()) {
                bindAddCell(cell);
                return;
            }
            final ChoosePicBean bean = selectedPics.get(position);
            SimpleDraweeView pic = new SimpleDraweeView(activity);
            pic.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            pic.setImageURI(Uri.fromFile(new File(bean.getPicPath())));
            cell.addView(pic, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (config.deleteEnabled) {
                // For example, an itemSize of 80dp with no deleteIconSize gives a 20dp delete
                // button in the top end corner.
                int size = config.deleteIconSize > 0 ? config.deleteIconSize : config.itemSize / 4;
                View delete = iconOrText(config.deleteIcon, "×");
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by object rather than by the bound position, so it stays correct
                        // after other rows shift. The redraw may bring the add cell back, since
                        // showAddCell is checked again.
                        selectedPics.remove(bean);
                        notifyDataSetChanged();
                    }
                });
                cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            }
        }

        private void bindAddCell(FrameLayout cell) {
            View add = iconOrText(config.addIcon, "+");
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choosePic();
                }
            });
            cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /** The given icon, or a word on a plain button when none is given. */
        private View iconOrText(int icon, String text) {
            // A zero resource id means no icon was set, so the "+" or "×" text is drawn instead.
            if (icon != 0) {
                ImageView view = new ImageView(activity);
                view.setImageResource(icon);
                return view;
            }
            TextView view = new TextView(activity);
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(20);
            view.setTextColor(0xFF555555);
            return view;
        }
    }
}
