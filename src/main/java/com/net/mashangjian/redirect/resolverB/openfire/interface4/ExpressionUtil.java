package com.net.mashangjian.redirect.resolverB.openfire.interface4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.net.mashangjian.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The emoji of the chat screen. A face travels in the message text as its code "[fNNN]", NNN
 * being the number of the drawable fNNN; the panel shows the faces page by page, each page a
 * grid ending in a delete key.
 */
public class ExpressionUtil {
    private static final int FACE_COUNT = 23;
    private static final Pattern FACE = Pattern.compile("\\[(f\\d{3})\\]");

    /** The names of the faces, in panel order. */
    public static List<String> initStaticFaces(Context context) {
        List<String> faces = new ArrayList<>();
        for (int i = 0; i < FACE_COUNT; i++) {
            faces.add(String.format("f%03d", i));
        }
        return faces;
    }

    /** How many pages the faces fill, each page holding columns * rows - 1 faces and delete. */
    public static int getPagerCount(int count, int columns, int rows) {
        int perPage = columns * rows - 1;
        return (count + perPage - 1) / perPage;
    }

    /**
     * The grid of page position: a face tapped is put into input at the cursor, the delete key
     * removes the face or character before it.
     */
    public static View viewPagerItem(final Context context, int position, List<String> faces, int columns, int rows,
                                     final EditText input) {
        int perPage = columns * rows - 1;
        final List<String> page = new ArrayList<>(faces.subList(position * perPage,
                Math.min(faces.size(), (position + 1) * perPage)));
        page.add(null);
        GridView grid = new GridView(context);
        grid.setNumColumns(columns);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return page.size();
            }

            @Override
            public Object getItem(int i) {
                return page.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                ImageView iv = new ImageView(context);
                int size = (int) (32 * context.getResources().getDisplayMetrics().density);
                iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
                iv.setImageResource(page.get(i) == null ? R.drawable.face_delete : faceId(context, page.get(i)));
                return iv;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                Editable text = input.getText();
                int at = input.getSelectionStart() < 0 ? text.length() : input.getSelectionStart();
                if (page.get(i) == null) {
                    if (at > 0) {
                        String before = text.subSequence(0, at).toString();
                        Matcher m = Pattern.compile("\\[f\\d{3}\\]$").matcher(before);
                        text.delete(m.find() ? m.start() : at - 1, at);
                    }
                } else {
                    text.insert(at, getExpressionString(context, "[" + page.get(i) + "]"));
                }
            }
        });
        return grid;
    }

    /** The text with each face code shown as its picture. */
    public static SpannableString getExpressionString(Context context, String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher m = FACE.matcher(spannable);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        while (m.find()) {
            int id = faceId(context, m.group(1));
            if (id != 0) {
                Drawable d = context.getResources().getDrawable(id);
                d.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(d), m.start(), m.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    private static int faceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
