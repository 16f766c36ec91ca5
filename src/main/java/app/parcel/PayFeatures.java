/*
 * Declares shared constants: one FeatureKey and a long run of ApiMethod entries, each pairing a
 * lowercase string name with a long. Each ApiMethod string is "pay_" followed by the field name in
 * lower case, except PAY, which uses the bare "pay"; the FeatureKey name is "Pay." plus its field
 * name. The abstract class declares only static fields. Java initialises all of them in
 * declaration order when the class is first initialised, so every entry is built together on first
 * access to any one of them.
 */
package app.parcel;

import app.common.FeatureKey;
import api.ApiMethod;
import request.RequestMapper;
import text.style.TextStyleSerializer;

public abstract class PayFeatures
{
	/**
	 * This is the one entry that is not an ApiMethod: it combines the dotted name with a
	 * RequestMapper built from 3 and a new TextStyleSerializer.
	 */
	public static final FeatureKey                            THIRD_PARTY_API                                         =
		new FeatureKey( "Pay.THIRD_PARTY_API", new RequestMapper( 3 ), new TextStyleSerializer() );
	/**
	 * PAY breaks the naming rule with the bare string "pay" and passes 10L, the largest second
	 * argument here; most entries pass 1L.
	 */
	public static final ApiMethod                             PAY                                                     =
		new ApiMethod( "pay", 10L );
	public static final ApiMethod                             ATTESTATION_SIGNAL                                      =
		new ApiMethod( "pay_attestation_signal", 1L );
	/**
	 * Following the rule literally doubles the prefix here, giving "pay_pay_capabilities", since
	 * the field name already starts with PAY.
	 */
	public static final ApiMethod                             PAY_CAPABILITIES                                        =
		new ApiMethod( "pay_pay_capabilities", 1L );
	public static final ApiMethod                             FEATURE_CHECK                                           =
		new ApiMethod( "pay_feature_check", 1L );
	public static final ApiMethod                             GET_CARD_CENTRIC_BUNDLE                                 =
		new ApiMethod( "pay_get_card_centric_bundle", 1L );
	public static final ApiMethod                             GET_PASSES                                              =
		new ApiMethod( "pay_get_passes", 1L );
	/**
	 * One of three entries passing 3L, with HOMESCREEN_SORTING and SAVE_PASSES_JWT.
	 */
	public static final ApiMethod                             GET_PAY_API_AVAILABILITY_STATUS                         =
		new ApiMethod( "pay_get_pay_api_availability_status", 3L );
	public static final ApiMethod                             GET_SE_PREPAID_CARD                                     =
		new ApiMethod( "pay_get_se_prepaid_card", 1L );
	/**
	 * GET_SE_PREPAID_CARD, DEBIT_SE_PREPAID_CARD and the later PROVISION, TOPUP, RENEW and DELETE
	 * entries share a stem but each carries its own string.
	 */
	public static final ApiMethod                             DEBIT_SE_PREPAID_CARD                                   =
		new ApiMethod( "pay_debit_se_prepaid_card", 1L );
	public static final ApiMethod                             GET_SPECIFIC_BULLETIN                                   =
		new ApiMethod( "pay_get_specific_bulletin", 1L );
	public static final ApiMethod                             GET_TRANSIT_CARDS                                       =
		new ApiMethod( "pay_get_transit_cards", 1L );
	public static final ApiMethod                             GET_WALLET_STATUS                                       =
		new ApiMethod( "pay_get_wallet_status", 1L );
	public static final ApiMethod                             GLOBAL_ACTIONS                                          =
		new ApiMethod( "pay_global_actions", 1L );
	public static final ApiMethod                             GP3_SUPPORT                                             =
		new ApiMethod( "pay_gp3_support", 1L );
	/**
	 * Passes 3L while its neighbour HOMESCREEN_BULLETINS passes 2L, so the long is set entry by
	 * entry and related names do not share it.
	 */
	public static final ApiMethod                             HOMESCREEN_SORTING                                      =
		new ApiMethod( "pay_homescreen_sorting", 3L );
	public static final ApiMethod                             HOMESCREEN_BULLETINS                                    =
		new ApiMethod( "pay_homescreen_bulletins", 2L );
	public static final ApiMethod                             ONBOARDING                                              =
		new ApiMethod( "pay_onboarding", 2L );
	public static final ApiMethod                             MARK_TOS_ACCEPTED_FOR_PARTNER                           =
		new ApiMethod( "pay_mark_tos_accepted_for_partner", 1L );
	public static final ApiMethod                             MOVE_CARD_ON_OTHER_DEVICE                               =
		new ApiMethod( "pay_move_card_on_other_device", 1L );
	public static final ApiMethod                             PASSES_FIELD_UPDATE_NOTIFICATIONS                       =
		new ApiMethod( "pay_passes_field_update_notifications", 1L );
	/**
	 * PASSES_NOTIFICATIONS passes 2L while PASSES_FIELD_UPDATE_NOTIFICATIONS just above passes 1L;
	 * each constant carries its own value.
	 */
	public static final ApiMethod                             PASSES_NOTIFICATIONS                                    =
		new ApiMethod( "pay_passes_notifications", 2L );
	public static final ApiMethod                             PAYMENT_METHOD                                          =
		new ApiMethod( "pay_payment_method", 1L );
	/**
	 * Of the three PAYMENT_METHOD entries, only this one passes 2L; the plain and server-action
	 * forms pass 1L.
	 */
	public static final ApiMethod                             PAYMENT_METHOD_ACTION_TOKENS                            =
		new ApiMethod( "pay_payment_method_action_tokens", 2L );
	public static final ApiMethod                             PAYMENT_METHOD_SERVER_ACTION                            =
		new ApiMethod( "pay_payment_method_server_action", 1L );
	public static final ApiMethod                             PROVISION_SE_PREPAID_CARD                               =
		new ApiMethod( "pay_provision_se_prepaid_card", 1L );
	public static final ApiMethod                             REQUEST_MODULE                                          =
		new ApiMethod( "pay_request_module", 1L );
	public static final ApiMethod                             REVERSE_PURCHASE                                        =
		new ApiMethod( "pay_reverse_purchase", 1L );
	/**
	 * SAVE_PASSES passes 5L and SAVE_PASSES_JWT passes 3L; the two share a stem but have separate
	 * strings and values.
	 */
	public static final ApiMethod                             SAVE_PASSES                                             =
		new ApiMethod( "pay_save_passes", 5L );
	public static final ApiMethod                             SAVE_PASSES_JWT                                         =
		new ApiMethod( "pay_save_passes_jwt", 3L );
	public static final ApiMethod                             SAVE_PURCHASED_CARD                                     =
		new ApiMethod( "pay_save_purchased_card", 1L );
	/**
	 * The declaration order is not alphabetical, since SYNC_BUNDLE sits between
	 * SAVE_PURCHASED_CARD and SETTINGS, so find entries by name rather than by position.
	 */
	public static final ApiMethod                             SYNC_BUNDLE                                             =
		new ApiMethod( "pay_sync_bundle", 2L );
	public static final ApiMethod                             SETTINGS                                                =
		new ApiMethod( "pay_settings", 1L );
	public static final ApiMethod                             TOPUP_SE_PREPAID_CARD                                   =
		new ApiMethod( "pay_topup_se_prepaid_card", 1L );
	/**
	 * This is the longest name here, and its string still mirrors the field name in full, with no
	 * abbreviation.
	 */
	public static final ApiMethod                             LIST_COMMUTER_PASS_RENEWAL_OPTIONS_FOR_SE_PREPAID_CARD  =
		new ApiMethod( "pay_list_commuter_pass_renewal_options_for_se_prepaid_card", 1L );
	/**
	 * TRANSACTIONS passes 6L, lower only than PAY's 10L and MDOC's 7L.
	 */
	public static final ApiMethod                             TRANSACTIONS                                            =
		new ApiMethod( "pay_transactions", 6L );
	public static final ApiMethod                             SYNC_TRANSACTION_BY_ID                                  =
		new ApiMethod( "pay_sync_transaction_by_id", 1L );
	public static final ApiMethod                             UPDATE_BUNDLE_WITH_CLIENT_SETTINGS                      =
		new ApiMethod( "pay_update_bundle_with_client_settings", 1L );
	/**
	 * CLOCK_SKEW_MILLIS and GET_CLOCK_SKEW_MILLIS further down are separate entries with different
	 * strings, "pay_clock_skew_millis" and "pay_get_clock_skew_millis".
	 */
	public static final ApiMethod                             CLOCK_SKEW_MILLIS                                       =
		new ApiMethod( "pay_clock_skew_millis", 1L );
	/**
	 * The SE_POSTPAID and SE_PREPAID transaction entries each get their own string rather than
	 * reusing TRANSACTIONS.
	 */
	public static final ApiMethod                             SE_POSTPAID_TRANSACTIONS                                =
		new ApiMethod( "pay_se_postpaid_transactions", 1L );
	public static final ApiMethod                             SE_PREPAID_TRANSACTIONS                                 =
		new ApiMethod( "pay_se_prepaid_transactions", 1L );
	public static final ApiMethod                             GET_CLOCK_SKEW_MILLIS                                   =
		new ApiMethod( "pay_get_clock_skew_millis", 1L );
	public static final ApiMethod                             RENEW_COMMUTER_PASS_FOR_SE_PREPAID_CARD                 =
		new ApiMethod( "pay_renew_commuter_pass_for_se_prepaid_card", 1L );
	public static final ApiMethod                             REMOVE_SE_POSTPAID_TOKEN                                =
		new ApiMethod( "pay_remove_se_postpaid_token", 1L );
	public static final ApiMethod                             CHANGE_SE_POSTPAID_DEFAULT_STATUS                       =
		new ApiMethod( "pay_change_se_postpaid_default_status", 1L );
	/**
	 * WEAR_PAYMENT_METHODS passes 2L, while WEAR_CLOSED_LOOP_CARDS and PERFORM_WEAR_OPERATION
	 * beside it pass 1L.
	 */
	public static final ApiMethod                             WEAR_PAYMENT_METHODS                                    =
		new ApiMethod( "pay_wear_payment_methods", 2L );
	public static final ApiMethod                             WEAR_CLOSED_LOOP_CARDS                                  =
		new ApiMethod( "pay_wear_closed_loop_cards", 1L );
	public static final ApiMethod                             PERFORM_WEAR_OPERATION                                  =
		new ApiMethod( "pay_perform_wear_operation", 1L );
	public static final ApiMethod                             DELETE_SE_PREPAID_CARD                                  =
		new ApiMethod( "pay_delete_se_prepaid_card", 1L );
	public static final ApiMethod                             TRANSIT_ISSUER_TOS                                      =
		new ApiMethod( "pay_transit_issuer_tos", 1L );
	public static final ApiMethod                             GET_SE_MFI_PREPAID_CARDS                                =
		new ApiMethod( "pay_get_se_mfi_prepaid_cards", 1L );
	public static final ApiMethod                             GET_LAST_USER_PRESENT_TIMESTAMP                         =
		new ApiMethod( "pay_get_last_user_present_timestamp", 1L );
	/**
	 * MDOC passes 7L; GET_MDOC_CREDENTIAL_PENDING_INTENT, declared much later, is a separate entry
	 * passing 1L.
	 */
	public static final ApiMethod                             MDOC                                                    =
		new ApiMethod( "pay_mdoc", 7L );
	public static final ApiMethod                             GET_SE_FEATURE_READINESS_STATUS                         =
		new ApiMethod( "pay_get_se_feature_readiness_status", 1L );
	public static final ApiMethod                             RECOVER_SE_CARD                                         =
		new ApiMethod( "pay_recover_se_card", 1L );
	public static final ApiMethod                             SET_LOGGING_SESSION_ID                                  =
		new ApiMethod( "pay_set_logging_session_id", 1L );
	/**
	 * SET_WALLET_ITEM_SURFACING passes 2L, unlike SET_LOGGING_SESSION_ID and
	 * SET_SE_TRANSIT_DEFAULT around it, which pass 1L.
	 */
	public static final ApiMethod                             SET_WALLET_ITEM_SURFACING                               =
		new ApiMethod( "pay_set_wallet_item_surfacing", 2L );
	public static final ApiMethod                             SET_SE_TRANSIT_DEFAULT                                  =
		new ApiMethod( "pay_set_se_transit_default", 1L );
	/**
	 * GET_WALLET_BULLETINS passes 2L and stays distinct from GET_SPECIFIC_BULLETIN and
	 * HOMESCREEN_BULLETINS, each of which has its own string.
	 */
	public static final ApiMethod                             GET_WALLET_BULLETINS                                    =
		new ApiMethod( "pay_get_wallet_bulletins", 2L );
	public static final ApiMethod                             MSE_OPERATION                                           =
		new ApiMethod( "pay_mse_operation", 1L );
	public static final ApiMethod                             CLEAR_BULLETIN_INTERACTION_FOR_DEV                      =
		new ApiMethod( "pay_clear_bulletin_interaction_for_dev", 1L );
	/**
	 * This is the last entry passing 2L; every constant after it passes 1L.
	 */
	public static final ApiMethod                             GET_PENDING_INTENT_FOR_WALLET_ON_WEAR                   =
		new ApiMethod( "pay_get_pending_intent_for_wallet_on_wear", 2L );
	public static final ApiMethod                             GET_PREDEFINED_ROTATING_BARCODE_VALUES                  =
		new ApiMethod( "pay_get_predefined_rotating_barcode_values", 1L );
	public static final ApiMethod                             GET_MDL_REFRESH_TIMESTAMPS                              =
		new ApiMethod( "pay_get_mdl_refresh_timestamps", 1L );
	public static final ApiMethod                             STORE_MDL_REFRESH_TIMESTAMP                             =
		new ApiMethod( "pay_store_mdl_refresh_timestamp", 1L );
	public static final ApiMethod                             PERFORM_ID_CARD_OPERATION                               =
		new ApiMethod( "pay_perform_id_card_operation", 1L );
	public static final ApiMethod                             BLOCK_CLOSED_LOOP_CARDS                                 =
		new ApiMethod( "pay_block_closed_loop_cards", 1L );
	/**
	 * DELETE_DATA_FOR_TESTS is built the same way as its neighbours, so it is constructed whenever
	 * the class initialises.
	 */
	public static final ApiMethod                             DELETE_DATA_FOR_TESTS                                   =
		new ApiMethod( "pay_delete_data_for_tests", 1L );
	public static final ApiMethod                             PERFORM_CLOSED_LOOP_OPERATION                           =
		new ApiMethod( "pay_perform_closed_loop_operation", 1L );
	public static final ApiMethod                             GET_CALLOUTS                                            =
		new ApiMethod( "pay_get_callouts", 1L );
	public static final ApiMethod                             PERFORM_GW4_OPERATION                                   =
		new ApiMethod( "pay_perform_gw4_operation", 1L );
	public static final ApiMethod                             GET_MDOC_CREDENTIAL_PENDING_INTENT                      =
		new ApiMethod( "pay_get_mdoc_credential_pending_intent", 1L );
	public static final ApiMethod                             GET_IMAGES_FOR_VALUABLE                                 =
		new ApiMethod( "pay_get_images_for_valuable", 1L );
	public static final ApiMethod                             SAVE_IMAGES_FOR_VALUABLE                                =
		new ApiMethod( "pay_save_images_for_valuable", 1L );
	public static final ApiMethod                             NOTIFY_CARD_TAP_EVENT                                   =
		new ApiMethod( "pay_notify_card_tap_event", 1L );
	/**
	 * The four EMONEY entries from here on are separate constants, each passing 1L.
	 */
	public static final ApiMethod                             PERFORM_EMONEY_CARD_OPERATION                           =
		new ApiMethod( "pay_perform_emoney_card_operation", 1L );
	public static final ApiMethod                             CHECK_READINESS_FOR_EMONEY                              =
		new ApiMethod( "pay_check_readiness_for_emoney", 1L );
	public static final ApiMethod                             PUSH_EMONEY_CARD                                        =
		new ApiMethod( "pay_push_emoney_card", 1L );
	public static final ApiMethod                             NOTIFY_EMONEY_CARD_STATUS_UPDATE                        =
		new ApiMethod( "pay_notify_emoney_card_status_update", 1L );
	/**
	 * New entries can follow the same pattern: a "pay_"-prefixed lowercase string matching the
	 * field name, plus the long argument.
	 */
	public static final ApiMethod                             PERFORM_PIX_OPERATION                                   =
		new ApiMethod( "pay_perform_pix_operation", 1L );
}
