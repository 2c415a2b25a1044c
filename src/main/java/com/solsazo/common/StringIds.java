package com.solsazo.common;

/**
 * Int identifiers for strings, one per name. Every field is a compile-time constant, so javac
 * copies the number into each class that reads it. A changed value reaches those classes only when
 * they are recompiled as well.
 */
public final class StringIds {
  /**
   * Names are sorted by character code, with capitals before lower case and '_' before lower-case
   * letters. The values rise in exactly the same order, from 2131689472 here to 2131689815 at the
   * end, so a new field whose number breaks that order stands out. The whole range lies above
   * LayoutIds and ViewIds, so no value here equals a view or layout id.
   */
  public static final int abc_action_bar_home_description = 2131689472;
  public static final int abc_action_bar_up_description = 2131689473;
  public static final int abc_action_menu_overflow_description = 2131689474;
  public static final int abc_action_mode_done = 2131689475;
  public static final int abc_activity_chooser_view_see_all = 2131689476;
  public static final int abc_activitychooserview_choose_application = 2131689477;
  public static final int abc_capital_off = 2131689478;
  public static final int abc_capital_on = 2131689479;
  public static final int abc_font_family_body_1_material = 2131689480;
  public static final int abc_font_family_body_2_material = 2131689481;
  public static final int abc_font_family_button_material = 2131689482;
  public static final int abc_font_family_caption_material = 2131689483;
  public static final int abc_font_family_display_1_material = 2131689484;
  public static final int abc_font_family_display_2_material = 2131689485;
  public static final int abc_font_family_display_3_material = 2131689486;
  public static final int abc_font_family_display_4_material = 2131689487;
  public static final int abc_font_family_headline_material = 2131689488;
  public static final int abc_font_family_menu_material = 2131689489;
  public static final int abc_font_family_subhead_material = 2131689490;
  public static final int abc_font_family_title_material = 2131689491;
  public static final int abc_search_hint = 2131689492;
  public static final int abc_searchview_description_clear = 2131689493;
  public static final int abc_searchview_description_query = 2131689494;
  public static final int abc_searchview_description_search = 2131689495;
  public static final int abc_searchview_description_submit = 2131689496;
  public static final int abc_searchview_description_voice = 2131689497;
  public static final int abc_shareactionprovider_share_with = 2131689498;
  public static final int abc_shareactionprovider_share_with_application = 2131689499;
  public static final int abc_toolbar_collapse_description = 2131689500;
  /**
   * From here on, the label, message, preference and title prefixes each form one contiguous block
   * of names. Gaps between neighbouring values, such as 2131689503 to 2131689507, are normal.
   */
  public static final int adUnitId = 2131689501;
  public static final int amazonAppKey = 2131689502;
  public static final int appName = 2131689503;
  public static final int common_google_play_services_unknown_issue = 2131689507;
  /**
   * The numbers are not a dense index. 2131689509 + 1 is 2131689510, which is not a field; the
   * next label is 2131689511, so adding one to an id does not give the next field.
   */
  public static final int labelAbout = 2131689509;
  public static final int labelActive = 2131689511;
  public static final int labelAdd = 2131689513;
  public static final int labelAddCategory = 2131689516;
  public static final int labelAddItem = 2131689519;
  public static final int labelAddItemsToExistingList = 2131689520;
  public static final int labelBackup = 2131689524;
  public static final int labelBackupRestore = 2131689525;
  public static final int labelCancel = 2131689528;
  public static final int labelCategory = 2131689529;
  public static final int labelChangeCategory = 2131689530;
  public static final int labelCheckAll = 2131689533;
  public static final int labelCollapseAll = 2131689535;
  public static final int labelContinue = 2131689537;
  public static final int labelCopy = 2131689538;
  public static final int labelDelete = 2131689543;
  public static final int labelDeleteList = 2131689545;
  public static final int labelDone = 2131689546;
  public static final int labelDownloadList = 2131689547;
  public static final int labelEdit = 2131689553;
  public static final int labelEditCategory = 2131689554;
  public static final int labelEditList = 2131689556;
  public static final int labelEditLocations = 2131689557;
  public static final int labelEmail = 2131689562;
  public static final int labelEnableAutoSyncForLists = 2131689563;
  public static final int labelExpandAll = 2131689566;
  public static final int labelFindNext = 2131689567;
  public static final int labelGroupBy = 2131689571;
  public static final int labelGroupByLocation = 2131689572;
  public static final int labelGroupSortBy = 2131689573;
  public static final int labelHelp = 2131689575;
  public static final int labelHelpReleaseNotes = 2131689576;
  public static final int labelHideCheckedItems = 2131689579;
  public static final int labelImage = 2131689583;
  public static final int labelItem = 2131689587;
  public static final int labelItems = 2131689588;
  public static final int labelList = 2131689590;
  public static final int labelListName = 2131689591;
  public static final int labelLocalStorage = 2131689592;
  public static final int labelLocation = 2131689593;
  public static final int labelLogin = 2131689594;
  public static final int labelLoginInstruction = 2131689595;
  public static final int labelLoginRegister = 2131689596;
  public static final int labelManageList = 2131689597;
  public static final int labelMassChange = 2131689598;
  public static final int labelMassChangeMode = 2131689599;
  public static final int labelMove = 2131689603;
  public static final int labelName = 2131689604;
  public static final int labelNew = 2131689605;
  public static final int labelNewCategory = 2131689606;
  public static final int labelNewItem = 2131689608;
  public static final int labelNewList = 2131689609;
  public static final int labelNo = 2131689611;
  public static final int labelNotes = 2131689613;
  /**
   * labelOK sorts after labelNotes because the comparison is by character: 'O' follows 'N', and a
   * capital K sits before any lower-case letter.
   */
  public static final int labelOK = 2131689620;
  public static final int labelPassword = 2131689623;
  public static final int labelPaste = 2131689624;
  public static final int labelPickList = 2131689628;
  public static final int labelPreference = 2131689630;
  public static final int labelRecoverSystemList = 2131689633;
  public static final int labelRegister = 2131689634;
  public static final int labelReleaseNotes = 2131689635;
  public static final int labelRename = 2131689638;
  public static final int labelRenameList = 2131689640;
  public static final int labelRestore = 2131689641;
  public static final int labelSearch = 2131689643;
  public static final int labelSelectFolder = 2131689645;
  public static final int labelSend = 2131689648;
  public static final int labelSendList = 2131689657;
  public static final int labelSet = 2131689659;
  public static final int labelSettings = 2131689662;
  public static final int labelSettingsWithDots = 2131689663;
  public static final int labelShowAllItems = 2131689666;
  public static final int labelSortAlphabetically = 2131689668;
  public static final int labelSortBy = 2131689669;
  public static final int labelSortByLocation = 2131689670;
  public static final int labelSortLists = 2131689673;
  public static final int labelSortListsByDate = 2131689674;
  public static final int labelSortListsByName = 2131689675;
  public static final int labelSortManually = 2131689676;
  public static final int labelSortManuallyInstruction = 2131689677;
  public static final int labelSyncAll = 2131689681;
  public static final int labelSyncLists = 2131689682;
  public static final int labelSyncUploadList = 2131689683;
  public static final int labelTips = 2131689684;
  public static final int labelUncheckAll = 2131689690;
  public static final int labelUndo = 2131689691;
  public static final int labelYes = 2131689696;
  public static final int messageBackupComplete = 2131689698;
  public static final int messageBackupFailed = 2131689699;
  public static final int messageCheckAllItems = 2131689701;
  public static final int messageCheckedItemsAreHidden = 2131689702;
  public static final int messageCopyItems = 2131689704;
  public static final int messageDeleteAllSelectedItems = 2131689705;
  public static final int messageDeletePrompt = 2131689706;
  public static final int messageDoNotShowThisAgain = 2131689707;
  public static final int messageDownloadListFromServer = 2131689708;
  public static final int messageDuplicateItem = 2131689709;
  public static final int messageDuplicateListName = 2131689710;
  public static final int messageDuplicateNameOnServer = 2131689711;
  public static final int messageEnterNameOnLeft = 2131689714;
  public static final int messageFailToDownloadList = 2131689716;
  public static final int messageFailToLoadList = 2131689717;
  public static final int messageFailToSaveData = 2131689718;
  public static final int messageFailToSaveList = 2131689719;
  public static final int messageFailToSaveListNoSpace = 2131689720;
  public static final int messageFailToUploadList = 2131689721;
  public static final int messageFailToUploadUnknownException = 2131689722;
  public static final int messageGetListsFromServer = 2131689723;
  public static final int messageGreaterThanZero = 2131689724;
  public static final int messageHaveNotSelectItem = 2131689726;
  public static final int messageInvalid = 2131689727;
  public static final int messageInvalidEmailPassword = 2131689728;
  public static final int messageListCreatedByOthers = 2131689729;
  public static final int messageListIsDownloaded = 2131689731;
  public static final int messageListIsDownloadedButFailedToSave = 2131689732;
  public static final int messageListIsUpdated = 2131689733;
  public static final int messageLoadingPleaseWait = 2131689734;
  public static final int messageLoginFailed = 2131689735;
  public static final int messageMissingListName = 2131689738;
  public static final int messageMoveItems = 2131689739;
  public static final int messageNoMoreFound = 2131689740;
  public static final int messagePleaseWait = 2131689742;
  public static final int messageRecoverSystemList = 2131689744;
  public static final int messageRestoreComplete = 2131689745;
  public static final int messageRestoreFailed = 2131689746;
  public static final int messageRestorePrompt = 2131689747;
  public static final int messageSharedListError = 2131689749;
  public static final int messageSpecialCharacterInListName = 2131689751;
  public static final int messageSyncAllPrompt = 2131689752;
  public static final int messageSyncListToServer = 2131689753;
  public static final int messageUncheckAllItems = 2131689754;
  public static final int messageUnknownError = 2131689755;
  public static final int messageUploadListToServer = 2131689756;
  public static final int myAds = 2131689757;
  public static final int newAttributeHint = 2131689758;
  /**
   * path also exists in ViewIds (2131296514). A bare path with both classes statically imported
   * does not compile, so qualify it with the class name.
   */
  public static final int path = 2131689760;
  /**
   * Each colour preference is followed by its Summary field at the next value, e.g. 2131689765 and
   * 2131689766. Display, ShowActiveItemsOnly, Style and StyleFullVersionOnly have no Summary
   * partner.
   */
  public static final int preferenceCheckedCategoryBackgroundColor = 2131689765;
  public static final int preferenceCheckedCategoryBackgroundColorSummary = 2131689766;
  public static final int preferenceCheckedCategoryTextColor = 2131689767;
  public static final int preferenceCheckedCategoryTextColorSummary = 2131689768;
  public static final int preferenceDisplay = 2131689769;
  public static final int preferenceInactiveItemTextColor = 2131689770;
  public static final int preferenceInactiveItemTextColorSummary = 2131689771;
  public static final int preferenceItemBackgroundColor = 2131689772;
  public static final int preferenceItemBackgroundColorSummary = 2131689773;
  public static final int preferenceItemTextColor = 2131689774;
  public static final int preferenceItemTextColorSummary = 2131689775;
  public static final int preferenceListBackgroundColor = 2131689776;
  public static final int preferenceListBackgroundColorSummary = 2131689777;
  public static final int preferenceListTextColor = 2131689778;
  public static final int preferenceListTextColorSummary = 2131689779;
  /**
   * The jump from 2131689779 to 2131689782 leaves two numbers with no field here, between the List
   * and Partial pairs.
   */
  public static final int preferencePartialCategoryBackgroundColor = 2131689782;
  public static final int preferencePartialCategoryBackgroundColorSummary = 2131689783;
  public static final int preferencePartialCategoryTextColor = 2131689784;
  public static final int preferencePartialCategoryTextColorSummary = 2131689785;
  public static final int preferenceRegularCategoryBackgroundColor = 2131689786;
  public static final int preferenceRegularCategoryBackgroundColorSummary = 2131689787;
  public static final int preferenceRegularCategoryTextColor = 2131689788;
  public static final int preferenceRegularCategoryTextColorSummary = 2131689789;
  public static final int preferenceShowActiveItemsOnly = 2131689790;
  public static final int preferenceShowCalendarInDatePicker = 2131689791;
  public static final int preferenceShowCalendarInDatePickerSummary = 2131689792;
  public static final int preferenceStyle = 2131689793;
  public static final int preferenceStyleFullVersionOnly = 2131689794;
  public static final int preferenceTheme = 2131689795;
  public static final int preferenceThemeSummary = 2131689796;
  public static final int preferenceUnderItemTextColor = 2131689797;
  public static final int preferenceUnderItemTextColorSummary = 2131689798;
  /**
   * s1 to s7 take seven consecutive values, 2131689799 through 2131689805, so within this run s1 +
   * k equals s(k+1) for k from 0 to 6.
   */
  public static final int s1 = 2131689799;
  public static final int s2 = 2131689800;
  public static final int s3 = 2131689801;
  public static final int s4 = 2131689802;
  public static final int s5 = 2131689803;
  public static final int s6 = 2131689804;
  public static final int s7 = 2131689805;
  public static final int search_menu_title = 2131689806;
  public static final int status_bar_notification_info_overflow = 2131689807;
  public static final int titlePickCategory = 2131689808;
  public static final int titlePickListToDownload = 2131689809;
  /**
   * The values skip from 2131689809 to 2131689814; the four numbers in between have no field in
   * this class.
   */
  public static final int titleSelectedCategory = 2131689814;
  public static final int titleSelectedItem = 2131689815;
}
