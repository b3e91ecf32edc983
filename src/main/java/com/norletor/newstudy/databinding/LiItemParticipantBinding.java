/*
 * Inflates or wraps the li_item_participant layout and keeps references to its imageView3 image
 * and its numberInfo, participantInfo and seatInfo text views. Both inflate overloads end in bind,
 * which looks up the four children in order and throws on the first missing one, so a returned
 * instance has every field set.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class LiItemParticipantBinding implements ViewBinding {
  /**
   * Top-level view; bind casts the given root to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView numberInfo;

  @NonNull
  public final TextView participantInfo;

  @NonNull
  public final TextView seatInfo;

  private LiItemParticipantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull TextView numberInfo,
      @NonNull TextView participantInfo, @NonNull TextView seatInfo) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.numberInfo = numberInfo;
    this.participantInfo = participantInfo;
    this.seatInfo = seatInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiItemParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiItemParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params without attaching, since an attaching inflate
    // returns parent instead of this root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.li_item_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiItemParticipantBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break skips the return, leaving id at the lookup that failed.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.number_info;
      TextView numberInfo = ViewBindings.findChildViewById(rootView, id);
      if (numberInfo == null) {
        break missingId;
      }

      id = R.id.participant_info;
      TextView participantInfo = ViewBindings.findChildViewById(rootView, id);
      if (participantInfo == null) {
        break missingId;
      }

      id = R.id.seat_info;
      TextView seatInfo = ViewBindings.findChildViewById(rootView, id);
      if (seatInfo == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new LiItemParticipantBinding((ConstraintLayout) rootView, imageView3, numberInfo,
          participantInfo, seatInfo);
    }
    // Example: with imageView3 and number_info found but participant_info missing, the message
    // ends with a name of the form package:id/participant_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
