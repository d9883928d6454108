package com.startapp.startappsdk;

public final class R {
   private R() {
   }

   public static final class id {
      public static int io_start_banner_description = 2131099753;
      public static int io_start_banner_download = 2131099754;
      public static int io_start_banner_photo = 2131099755;
      public static int io_start_banner_rating = 2131099756;
      public static int io_start_banner_title = 2131099757;
      public static int io_start_fullscreen_info = 2131099758;
      public static int io_start_fullscreen_main = 2131099759;
      public static int io_start_list3d_close = 2131099760;
      public static int io_start_list3d_description = 2131099761;
      public static int io_start_list3d_download = 2131099762;
      public static int io_start_list3d_photo = 2131099763;
      public static int io_start_list3d_rating = 2131099764;
      public static int io_start_list3d_title = 2131099765;
      public static int io_start_navigation_bar = 2131099766;
      public static int io_start_navigation_bar_back = 2131099767;
      public static int io_start_navigation_bar_close = 2131099768;
      public static int io_start_navigation_bar_external = 2131099769;
      public static int io_start_navigation_bar_forward = 2131099770;
      public static int io_start_navigation_bar_progress = 2131099771;
      public static int io_start_navigation_bar_title = 2131099772;
      public static int io_start_navigation_bar_title_url = 2131099773;
      public static int io_start_video_main = 2131099774;
      public static int io_start_video_view = 2131099775;

      private id() {
      }
   }
}
