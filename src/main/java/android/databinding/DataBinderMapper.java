/*
 * Maps view tag strings and layout resource ids to binding objects, and numeric binding ids to
 * their names. getLayoutId turns a tag such as "layout/main_doll_item_0" into a layout id.
 * getDataBinder switches on such an id and calls the matching binding class's static bind method.
 * convertBrIdToString reads names from a fixed array. Both switches list the same nineteen
 * layouts, so a layout added to one belongs in the other, and unknown input yields 0 or null
 * rather than an exception.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper { 
  final static int TARGET_MIN_SDK = 21;
  public DataBinderMapper() {
  }

  /**
   * Each case passes the view and component to the bind method of that layout's binding class and
   * returns its result. A layout id outside the nineteen listed falls through to null, so callers
   * must handle a null binding.
   */
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // The case labels are the same constants getLayoutId returns, so an id resolved from a tag
    // there can be passed straight in as layoutId.
    switch(layoutId) {
        case com.vellevo.R.layout.activity_clawerlist:
          return com.quavelor.mddwwj.databinding.ActivityClawerlistBinding.bind(view, bindingComponent);
        case com.vellevo.R.layout.activity_expressinfo:
          return com.quavelor.mddwwj.databinding.ActivityExpressinfoBinding.bind(view, bindingComponent);
        case com.vellevo.R.layout.activity_main_home:
          return com.quavelor.mddwwj.databinding.ActivityMainHomeBinding.bind(view, bindingComponent);
        case com.vellevo.R.layout.game_activity:
          return com.quavelor.mddwwj.databinding.GameActivityBinding.bind(view, bindingComponent);
        case com.vellevo.R.layout.game_detail_item:
          return com.quavelor.mddwwj.databinding.GameDetailItemBinding.bind(view, bindingComponent);
        case com.vellevo.R.layout.game_dolldetail_frag:
          return com.quavelor.mddwwj.databinding.GameDolldetailFragBinding.bind(view, bindingComponent);
        case com.vellevo.R.layout.game_play_frag:
          return com.quavelor.mddwwj.databinding.GamePlayFragBinding.bind(view, bindingComponent);
        case com.vellevo.R.layout.game_recent_catch_frag:
          return com.quavelor.mddwwj.databinding.GameRecentCatchFragBinding.bind(view, bindingComponent);
        case com.vellevo.R.layout.game_recent_item:
          return com.quavelor.mddwwj.databinding.GameRecentItemBinding.bind(view, bindingComponent);
        case com.vellevo.R.layout.game_result_frag:
          return com.quavelor.mddwwj.databinding.GameResultFragBinding.bind(view, bindingComponent);
        case com.vellevo.R.layout.game_result_success_frag:
          return com.quavelor.mddwwj.databinding.GameResultSuccessFragBinding.bind(view, bindingComponent);
        case com.vellevo.R.layout.item_clawer_list:
          return com.quavelor.mddwwj.databinding.ItemClawerListBinding.bind(view, bindingComponent);
        case com.vellevo.R.layout.login_reward:
          return com.quavelor.mddwwj.databinding.LoginRewardBinding.bind(view, bindingComponent);
        case com.vellevo.R.layout.main_doll_frag:
          return com.quavelor.mddwwj.databinding.MainDollFragBinding.bind(view, bindingComponent);
        case com.vellevo.R.layout.main_doll_item:
          return com.quavelor.mddwwj.databinding.MainDollItemBinding.bind(view, bindingComponent);
        case com.vellevo.R.layout.main_doll_loadmore:
          return com.quavelor.mddwwj.databinding.MainDollLoadmoreBinding.bind(view, bindingComponent);
        case com.vellevo.R.layout.main_rank_info:
          return com.quavelor.mddwwj.databinding.MainRankInfoBinding.bind(view, bindingComponent);
        case com.vellevo.R.layout.main_rank_order_item:
          return com.quavelor.mddwwj.databinding.MainRankOrderItemBinding.bind(view, bindingComponent);
        case com.vellevo.R.layout.main_rank_order_title:
          return com.quavelor.mddwwj.databinding.MainRankOrderTitleBinding.bind(view, bindingComponent);
    }
    return null;
  }

  /**
   * This overload, for a layout given as several root views, returns null for every layout id, so
   * none of the listed layouts is bound through it.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Resolves a tag in two steps. The switch on String.hashCode picks one candidate, then equals
   * checks the full text so another string with the same hash cannot match. A null tag returns 0
   * before hashing.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final int hashCode = tag.hashCode();
    switch(hashCode) {
      case -2001005895: {
        if(tag.equals("layout/game_result_success_frag_0")) {
          return com.vellevo.R.layout.game_result_success_frag;
        }
        // Breaking instead of returning lets a hash match with the wrong text reach the shared
        // return 0 below.
        break;
      }
      case -1593644321: {
        if(tag.equals("layout/main_doll_loadmore_0")) {
          return com.vellevo.R.layout.main_doll_loadmore;
        }
        break;
      }
      case -936062293: {
        if(tag.equals("layout/activity_main_home_0")) {
          return com.vellevo.R.layout.activity_main_home;
        }
        break;
      }
      case -926569981: {
        if(tag.equals("layout/game_recent_catch_frag_0")) {
          return com.vellevo.R.layout.game_recent_catch_frag;
        }
        break;
      }
      case -745977603: {
        if(tag.equals("layout/game_result_frag_0")) {
          return com.vellevo.R.layout.game_result_frag;
        }
        break;
      }
      // For "layout/login_reward_0" the hash lands here, equals succeeds and R.layout.login_reward
      // is returned. A tag such as "layout/login_reward_1" has no equal string in any case and
      // ends at return 0.
      case -436576069: {
        if(tag.equals("layout/login_reward_0")) {
          return com.vellevo.R.layout.login_reward;
        }
        break;
      }
      case -194601989: {
        if(tag.equals("layout/item_clawer_list_0")) {
          return com.vellevo.R.layout.item_clawer_list;
        }
        break;
      }
      case -189482223: {
        if(tag.equals("layout/main_rank_info_0")) {
          return com.vellevo.R.layout.main_rank_info;
        }
        break;
      }
      case 173414536: {
        if(tag.equals("layout/game_activity_0")) {
          return com.vellevo.R.layout.game_activity;
        }
        break;
      }
      case 517368030: {
        if(tag.equals("layout/game_dolldetail_frag_0")) {
          return com.vellevo.R.layout.game_dolldetail_frag;
        }
        break;
      }
      case 1094204838: {
        if(tag.equals("layout/main_rank_order_title_0")) {
          return com.vellevo.R.layout.main_rank_order_title;
        }
        break;
      }
      case 1115562183: {
        if(tag.equals("layout/main_rank_order_item_0")) {
          return com.vellevo.R.layout.main_rank_order_item;
        }
        break;
      }
      case 1198664710: {
        if(tag.equals("layout/game_play_frag_0")) {
          return com.vellevo.R.layout.game_play_frag;
        }
        break;
      }
      case 1357690666: {
        if(tag.equals("layout/game_detail_item_0")) {
          return com.vellevo.R.layout.game_detail_item;
        }
        break;
      }
      case 1717190950: {
        if(tag.equals("layout/activity_clawerlist_0")) {
          return com.vellevo.R.layout.activity_clawerlist;
        }
        break;
      }
      case 1722213206: {
        if(tag.equals("layout/main_doll_frag_0")) {
          return com.vellevo.R.layout.main_doll_frag;
        }
        break;
      }
      case 1810072631: {
        if(tag.equals("layout/main_doll_item_0")) {
          return com.vellevo.R.layout.main_doll_item;
        }
        break;
      }
      case 1813983140: {
        if(tag.equals("layout/activity_expressinfo_0")) {
          return com.vellevo.R.layout.activity_expressinfo;
        }
        break;
      }
      case 1852606944: {
        if(tag.equals("layout/game_recent_item_0")) {
          return com.vellevo.R.layout.game_recent_item;
        }
        break;
      }
    }
    // 0 is the single "no known layout" result, for an unmatched tag as well as a null one.
    return 0;
  }

  /**
   * Uses the id directly as an index into sKeys. With 27 entries, 0 gives "_all" and 26 gives
   * "videoIndex", while -1 or 27 return null from the bounds check instead of throwing
   * ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

    /**
     * Keeping the table in a nested static class means the array is built when convertBrIdToString
     * first reads it, not when DataBinderMapper is loaded.
     */
    private static class InnerBrLookup {
        /**
         * An entry's position is its id, so the order must be kept: inserting or moving a name
         * shifts the name returned for every later id.
         */
        static String[] sKeys = new String[]{
            "_all",
            "activity",
            "cardType",
            "clawer",
            "clawerCount",
            "clawerListListener",
            "coin",
            "detailVo",
            "dollClick",
            "dollType",
            "express",
            "gameOpListener",
            "handler",
            "isLast",
            "isScore",
            "liveUserList",
            "menuVisible",
            "nomore",
            "operable",
            "rank",
            "resultData",
            "reward",
            "startable",
            "state",
            "user",
            "userCoin",
            "videoIndex"};
    }
}
