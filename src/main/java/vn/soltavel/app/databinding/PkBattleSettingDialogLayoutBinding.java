/*
 * Binds pk_battle_setting_dialog_layout, a ConstraintLayout holding a title, two gift text views,
 * a duration label with a RecyclerView of options, a punishment label with an editable detail
 * field, two divider views and a start text view. inflate creates the layout, optionally attaches
 * it, and hands it to bind. bind checks all ten children one by one in declaration order. The
 * first absent child aborts with a NullPointerException naming it, and the constructor runs only
 * after every check passes.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontEditText;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class PkBattleSettingDialogLayoutBinding {
  /**
   * The dialog's root; bind casts it to ConstraintLayout before storing it.
   */
  private final ConstraintLayout rootView;

  public final CustomFontTextView allGifts;

  /**
   * Plain View fields such as this one match a child of any class with the id, which suits simple
   * divider lines.
   */
  public final View lineBelowDuration;

  public final View lineBelowPunishmentDetail;

  public final CustomFontTextView pKGifts;

  public final CustomFontTextView pkBattleSettingsDuration;

  /**
   * Only the list view is bound here; its adapter and item views are left to the caller.
   */
  public final RecyclerView pkBattleSettingsDurationOptions;

  public final CustomFontTextView pkBattleSettingsPunishment;

  /**
   * Unlike the other text fields, this one is a CustomFontEditText, so its contents can be edited.
   */
  public final CustomFontEditText pkBattleSettingsPunishmentDetail;

  public final CustomFontTextView pkBattleSettingsStartPk;

  public final CustomFontTextView pkBattleSettingsTittle;

  private PkBattleSettingDialogLayoutBinding(ConstraintLayout rootView,
      CustomFontTextView allGifts, View lineBelowDuration,
      View lineBelowPunishmentDetail, CustomFontTextView pKGifts,
      CustomFontTextView pkBattleSettingsDuration,
      RecyclerView pkBattleSettingsDurationOptions,
      CustomFontTextView pkBattleSettingsPunishment,
      CustomFontEditText pkBattleSettingsPunishmentDetail,
      CustomFontTextView pkBattleSettingsStartPk,
      CustomFontTextView pkBattleSettingsTittle) {
    this.rootView = rootView;
    this.allGifts = allGifts;
    this.lineBelowDuration = lineBelowDuration;
    this.lineBelowPunishmentDetail = lineBelowPunishmentDetail;
    this.pKGifts = pKGifts;
    this.pkBattleSettingsDuration = pkBattleSettingsDuration;
    this.pkBattleSettingsDurationOptions = pkBattleSettingsDurationOptions;
    this.pkBattleSettingsPunishment = pkBattleSettingsPunishment;
    this.pkBattleSettingsPunishmentDetail = pkBattleSettingsPunishmentDetail;
    this.pkBattleSettingsStartPk = pkBattleSettingsStartPk;
    this.pkBattleSettingsTittle = pkBattleSettingsTittle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PkBattleSettingDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PkBattleSettingDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; attachToParent alone decides whether it is added to
    // parent below, and true with a null parent fails there.
    View root = inflater.inflate(R.layout.pk_battle_setting_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PkBattleSettingDialogLayoutBinding bind(View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The ten lookups follow declaration order, so this first check decides the error when
      // several views are missing.
      id = R.id.allGifts;
      CustomFontTextView allGifts = ViewBindings.findChildViewById(rootView, id);
      if (allGifts == null) {
        break missingId;
      }

      id = R.id.lineBelowDuration;
      // A null result here breaks out with id set to lineBelowDuration, and the remaining eight
      // lookups are skipped.
      View lineBelowDuration = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowDuration == null) {
        break missingId;
      }

      id = R.id.lineBelowPunishmentDetail;
      View lineBelowPunishmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowPunishmentDetail == null) {
        break missingId;
      }

      id = R.id.pKGifts;
      CustomFontTextView pKGifts = ViewBindings.findChildViewById(rootView, id);
      if (pKGifts == null) {
        break missingId;
      }

      id = R.id.pkBattleSettingsDuration;
      CustomFontTextView pkBattleSettingsDuration = ViewBindings.findChildViewById(rootView, id);
      if (pkBattleSettingsDuration == null) {
        break missingId;
      }

      id = R.id.pkBattleSettingsDurationOptions;
      // The declared RecyclerView type means a view with this id that is not a RecyclerView would
      // fail with a ClassCastException, not with the missing-view error.
      RecyclerView pkBattleSettingsDurationOptions = ViewBindings.findChildViewById(rootView, id);
      if (pkBattleSettingsDurationOptions == null) {
        break missingId;
      }

      id = R.id.pkBattleSettingsPunishment;
      CustomFontTextView pkBattleSettingsPunishment = ViewBindings.findChildViewById(rootView, id);
      if (pkBattleSettingsPunishment == null) {
        break missingId;
      }

      id = R.id.pkBattleSettingsPunishmentDetail;
      // Same rule as the other lookups: the result is assigned to the declared CustomFontEditText
      // type, so a view of another class fails.
      CustomFontEditText pkBattleSettingsPunishmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (pkBattleSettingsPunishmentDetail == null) {
        break missingId;
      }

      id = R.id.pkBattleSettingsStartPk;
      CustomFontTextView pkBattleSettingsStartPk = ViewBindings.findChildViewById(rootView, id);
      if (pkBattleSettingsStartPk == null) {
        break missingId;
      }

      id = R.id.pkBattleSettingsTittle;
      CustomFontTextView pkBattleSettingsTittle = ViewBindings.findChildViewById(rootView, id);
      if (pkBattleSettingsTittle == null) {
        break missingId;
      }

      // Reached only after all ten checks pass; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new PkBattleSettingDialogLayoutBinding((ConstraintLayout) rootView, allGifts,
          lineBelowDuration, lineBelowPunishmentDetail, pKGifts, pkBattleSettingsDuration,
          pkBattleSettingsDurationOptions, pkBattleSettingsPunishment,
          pkBattleSettingsPunishmentDetail, pkBattleSettingsStartPk, pkBattleSettingsTittle);
    }
    // For example, if only pkBattleSettingsStartPk is absent, nine lookups run, the ninth breaks,
    // and this name refers to that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
