/*
 * Looks up every view of the MP3 converter screen once, by id, so the fragment reads fields
 * instead of calling findViewById itself. The picking, file details, result and history parts of
 * the screen are exposed as plain section views next to their buttons and texts.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

/** Views of fragment_mp3_converter (hand-written binding). */
public final class Mp3ConverterBinding {
    public final View root;
    public final View toolbar;
    public final ImageView backButton;
    public final View selectButton;
    public final Button convertButton;
    public final View browseButton;
    public final RadioGroup qualityToggle;
    public final RecyclerView historyList;
    public final View historySection;
    public final View selectSection;
    public final View infoSection;
    public final View resultSection;
    public final ImageView thumbnail;
    public final TextView fileNameText;
    public final TextView durationText;
    public final TextView sizeText;
    public final TextView resultFileNameText;
    public final Button openButton;

    /**
     * Each field comes from findViewById under root, so a field is null when the layout has no
     * view with that id.
     */
    private Mp3ConverterBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        // backButton and thumbnail are typed ImageView and the convert and open buttons Button, so
        // a different view type under one of these ids throws ClassCastException here.
        this.backButton = root.findViewById(R.id.backButton);
        this.selectButton = root.findViewById(R.id.selectButton);
        this.convertButton = root.findViewById(R.id.convertButton);
        this.browseButton = root.findViewById(R.id.browseButton);
        this.qualityToggle = root.findViewById(R.id.qualityToggle);
        this.historyList = root.findViewById(R.id.historyList);
        this.historySection = root.findViewById(R.id.historySection);
        this.selectSection = root.findViewById(R.id.selectSection);
        this.infoSection = root.findViewById(R.id.infoSection);
        this.resultSection = root.findViewById(R.id.resultSection);
        this.thumbnail = root.findViewById(R.id.thumbnail);
        this.fileNameText = root.findViewById(R.id.fileNameText);
        this.durationText = root.findViewById(R.id.durationText);
        this.sizeText = root.findViewById(R.id.sizeText);
        this.resultFileNameText = root.findViewById(R.id.resultFileNameText);
        this.openButton = root.findViewById(R.id.openButton);
    }

    public static Mp3ConverterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent itself, so root is then the
        // parent and the ids are searched among all its descendants. With false, root is the
        // layout's own top view.
        return new Mp3ConverterBinding(inflater.inflate(R.layout.fragment_mp3_converter, parent, attachToParent));
    }

    public View getRoot() {
        return this.root;
    }
}
